/*
 * Gives the app its two API requests, the category list and one page of a category's pictures, as
 * HttpCall objects from a Retrofit service that parses JSON with Gson. getInstance shares one
 * instance and rebuilds it when baseUrl has changed. Setting baseUrl before the next getInstance
 * is therefore enough to send later requests elsewhere, while calls already made keep the old
 * address.
 */
package com.welmelix.photo.remote.category;

import com.welmelix.photo.network.HttpCall;
import com.welmelix.photo.network.HttpCallAdapterFactory;
import com.welmelix.photo.remote.model.CategoryList;
import com.welmelix.photo.remote.model.CategoryPage;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The categories and their pictures, from the app's API.
 */
public class CategoryRemoteDao {

    /**
     * The API's address: the README's start serves the API stand-in here, on this machine.
     */
    public static String baseUrl = "http://localhost:8080/";

    /**
     * Read and replaced only inside the synchronized getInstance.
     */
    private static CategoryRemoteDao instance;

    /**
     * The address this instance was built with, compared against baseUrl on each getInstance.
     */
    private final String url;
    private final CategoryService service;

    interface CategoryService {

        @GET("categories")
        HttpCall<CategoryList> getAllCategories(@Query("type") String type);

        /**
         * For id 7 and page 2 the request is categories/7?page=2.
         */
        @GET("categories/{id}")
        HttpCall<CategoryPage> getCategoryById(@Path("id") int categoryId, @Query("page") int page);
    }

    private CategoryRemoteDao(String url) {
        this.url = url;
        service = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new HttpCallAdapterFactory())
                .build()
                .create(CategoryService.class);
    }

    /**
     * A new instance follows a change of baseUrl.
     */
    public static synchronized CategoryRemoteDao getInstance() {
        // Because the URL strings are compared, a changed address, such as a test server's new
        // port, gets a new Retrofit service, while repeated calls with the same address reuse this
        // one.
        if (instance == null || !instance.url.equals(baseUrl)) {
            instance = new CategoryRemoteDao(baseUrl);
        }
        return instance;
    }

    public HttpCall<CategoryList> getAllCategories(String type) {
        return service.getAllCategories(type);
    }

    public HttpCall<CategoryPage> getCategoryById(int categoryId, int page) {
        return service.getCategoryById(categoryId, page);
    }
}
