/*
 * A single-picture screen. onCreate decodes the file named by the "path" extra for display, and
 * the button turns that same path into a content URI and sends it with ACTION_SEND.
 */
package com.talrizo.photo.blender.doubleexposure;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Share screen, started by the editor's SaveImageTask with the "path" of the saved PNG. It shows the
 * picture and shares it through a chooser.
 */
public class Share_tiems extends AppCompatActivity implements View.OnClickListener {
    String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        this.path = getIntent().getStringExtra("path");
        ((ImageView) findViewById(R.id.shareImage)).setImageBitmap(BitmapFactory.decodeFile(this.path));
        findViewById(R.id.shareButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Other apps read the file through the app's FileProvider, as a content URI.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(this.path));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the chosen app open the content URI without its own storage
        // permission. getUriForFile throws IllegalArgumentException for a file outside the
        // provider's configured paths.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.layers_share)));
    }
}
