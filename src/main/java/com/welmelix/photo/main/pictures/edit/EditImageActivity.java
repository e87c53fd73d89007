package com.welmelix.photo.main.pictures.edit;

import android.os.Bundle;
import android.widget.ImageView;

import com.welmelix.photo.R;
import com.welmelix.photo.base.BaseActivity;
import com.welmelix.photo.main.pictures.PicturesListActivity;
import com.welmelix.photo.utils.Utils;

/**
 * Shows the picture to edit: the one that PicturesListActivity decoded into myBitmap, or the one
 * at the extra "url" when that is null.
 */
public class EditImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        ImageView ivEdit = findViewById(R.id.iv_edit);
        if (PicturesListActivity.myBitmap != null) {
            ivEdit.setImageBitmap(PicturesListActivity.myBitmap);
        } else {
            Utils.loadImage(ivEdit, getIntent().getStringExtra("url"));
        }
    }
}
