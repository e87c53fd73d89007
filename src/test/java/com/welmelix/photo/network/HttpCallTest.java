package com.welmelix.photo.network;

import static com.welmelix.photo.TestPictures.waitFor;
import static org.junit.Assert.*;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.welmelix.photo.remote.category.CategoryRemoteDao;
import com.welmelix.photo.remote.model.CategoryList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpCallTest {

    private int code;
    private String body;

    @Test
    public void eachStatusComesFromItsCaseOnTheMainThread() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(code, code == 304 ? -1 : body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        CategoryRemoteDao.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        Object[][] cases = {{200, "{\"data\":[]}", HttpStatus.SUCCESS},
                {400, "{}", HttpStatus.BAD_REQUEST}, {401, "{}", HttpStatus.UNAUTHENTICATED_ERROR},
                {403, "{}", HttpStatus.FORBIDDEN}, {404, "{}", HttpStatus.NOT_FOUND}, {429, "{}", HttpStatus.CLIENT_ERROR},
                {503, "{}", HttpStatus.SERVER_ERROR}, {200, "<html>", HttpStatus.JSON_ERROR}, {304, "", HttpStatus.UNEXPECTED_ERROR}};
        for (Object[] next : cases) {
            code = (int) next[0];
            body = (String) next[1];
            assertEquals("HTTP " + code + " " + body, next[2], call().getStatus());
        }
        server.stop(0);
        assertEquals(HttpStatus.NETWORK_ERROR, call().getStatus());
    }

    private HttpResult<CategoryList> call() throws Exception {
        List<HttpResult<CategoryList>> results = new ArrayList<>();
        CategoryRemoteDao.getInstance().getAllCategories("photo").enqueue(result -> {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            results.add(result);
        });
        waitFor(() -> !results.isEmpty());
        return results.get(0);
    }
}
