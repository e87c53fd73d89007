package com.welmelix.photo.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activities: a loading indicator over the content, and isDestroy for answers that
 * arrive after the activity is gone.
 */
public class BaseActivity extends AppCompatActivity {

    protected boolean isDestroy;
    private ProgressBar loadingBar;

    public void showLoadingBar() {
        if (loadingBar == null) {
            loadingBar = new ProgressBar(this);
            addContentView(loadingBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadingBar.setVisibility(View.VISIBLE);
    }

    public void hideLoadingBar() {
        if (loadingBar != null) loadingBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        isDestroy = true;
        super.onDestroy();
    }
}
