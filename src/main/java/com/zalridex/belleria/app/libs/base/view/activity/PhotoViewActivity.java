/*
 * Full-screen image viewer. It reads a title and either a content Uri or an image URL from the
 * launching Intent and shows the image under its own toolbar, pinch-zoomable through
 * PhotoViewAttacher. A Uri is decoded to a Bitmap through ImageUtils, while a URL is loaded
 * through the injected picassoUseCase, which must already be set when onCreate reaches that
 * branch. The options menu offers sharing the displayed view, and the toolbar home arrow closes
 * the screen.
 */
package com.zalridex.belleria.app.libs.base.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.belleria.repository.picasso.PicassoUseCase;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.utils.MenuUtils;
import com.zalridex.belleria.app.utils.ShareUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Activity for displaying photo
 */
public class PhotoViewActivity extends Hilt_PhotoViewActivity {

    private static final String EXTRA_TITLE = "TITLE";
    private static final String EXTRA_IMAGE_URL = "IMAGE_URL";
    private static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    private ImageView mImgPhoto;
    private Toolbar mToolbar;
    private PhotoViewAttacher mAttacher;

    /**
     * Assigned by PhotoViewActivity_MembersInjector during super.onCreate; only the URL branch of
     * onCreate reads it.
     */
    public PicassoUseCase picassoUseCase;

    /**
     * The two factories store different extras. Because onCreate checks the Uri extra first, an
     * Intent carrying both would show the Uri.
     */
    public static Intent createIntent(Context context, String title, Uri posterUri) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_IMAGE_URI, posterUri);
        return intent;
    }
    
    public static Intent createIntent(Context context, String title, String posterUrl) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_IMAGE_URL, posterUrl);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: it triggers the injection that sets picassoUseCase.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_view);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        mToolbar = findViewById(R.id.toolbar_photo_view);

        // Makes the layout's toolbar the action bar, so the title and up arrow set below apply to
        // it.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mImgPhoto = findViewById(R.id.img_photo_view);

        if (getIntent().hasExtra(EXTRA_IMAGE_URI)) {
            Uri imageUri = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
            // A null Uri here, or an empty URL below, returns before the zoom attacher is created,
            // leaving the ImageView without an image.
            if(imageUri == null){
                return;
            }
            Bitmap bitmap = ImageUtils.getBitmapFromUri(this, imageUri);
            mImgPhoto.setImageBitmap(bitmap);
        } else if (getIntent().hasExtra(EXTRA_IMAGE_URL)) {
            String imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
            if(TextUtils.isEmpty(imageUrl)){
                return;
            }
            picassoUseCase.load(mImgPhoto, imageUrl);
        }
        // Attached after the image source is set. CENTER_INSIDE fits the whole image in the view
        // without enlarging smaller images.
        mAttacher = new PhotoViewAttacher(mImgPhoto);
        mAttacher.setZoomable(true);
        mAttacher.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        MenuUtils.tintMenuItems(this, menu, R.color.colorAccent);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home finishes the activity and still falls through to super, while share consumes the
        // event by returning true.
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.menu_share) {
            ShareUtils.shareView(mImgPhoto);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
