/*
 * A share screen for an image opened from the album, with the same share actions as
 * ArtsShareActivity plus deletion and no ads. initView wires a delete button to a confirmation
 * dialog and the back arrow to finish. It routes the share buttons to onClick, which targets a
 * fixed app package, while shareBitmap opens the system chooser. Deleting uses shared state from
 * ArtsAlbumActivity: on success the entry at postion_of_image is removed from the path list and
 * the album adapter is refreshed. The album must therefore set the path, list and position before
 * opening this screen.
 */
package com.Jp.Developer.PhotoLab.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Jp.Developer.PhotoLab.R;

import java.io.File;

public class ArtsShareWithDeleteActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView txt_facebook,txt_whatspp,imageViewshare,img_share;
    TextView txt_home;
    ImageView imageView;
    RelativeLayout relative_admob_show;
    LinearLayout ll_delete;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.only_share_with_jp_layout);
        initView();
    }

    private void initView() {

       // The delete row only opens the confirmation dialog; nothing is removed until the user
       // confirms.
       RelativeLayout rl_delete = (RelativeLayout) findViewById(R.id.rl_delete);
        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDelete();
            }
        });

        ImageView img_back=(ImageView)findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other share screen, back here closes only this activity.
                finish();
            }
        });
        relative_admob_show=(RelativeLayout) findViewById(R.id.relative_admob_show);
        imageView=(ImageView)findViewById(R.id.img_back);
        imageViewshare=(ImageView)findViewById(R.id.txt_more);
        txt_facebook=(ImageView)findViewById(R.id.txt_facebook);
        txt_whatspp=(ImageView)findViewById(R.id.txt_whatsapp);
        txt_whatspp.setOnClickListener(this);
        txt_facebook.setOnClickListener(this);
        imageViewshare.setOnClickListener(this);


        img_share=(ImageView) findViewById(R.id.img_share);
        // The preview is decoded from the same path that the delete and share actions use.
        img_share.setImageBitmap(BitmapFactory.decodeFile(TextConstants.str_file_path));
    }

    private void loadDelete() {
        final Dialog dialog = new Dialog(ArtsShareWithDeleteActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.delete_file_dialog_layout);
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RelativeLayout rl_yes = (RelativeLayout) dialog.findViewById(R.id.rl_yes);
        rl_yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first so it is not left attached when finish runs below.
                dialog.dismiss();
                File file = new File(TextConstants.str_file_path);
                // delete returns false when the file is missing or cannot be removed; the album
                // list is touched only on true, so list and disk stay in step.
                boolean deleted = file.delete();
                if (deleted) {
                    // remove takes the stored index, so postion_of_image must still point at this
                    // file's entry in arrayList_file_path.
                    ArtsAlbumActivity.arrayList_file_path.remove(ArtsAlbumActivity.postion_of_image);
                    ArtsAlbumActivity.albumsAdapter.notifyDataSetChanged();
                    Toast.makeText(ArtsShareWithDeleteActivity.this, "Delete Image Successfully..", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // On failure the screen stays open with the image still shown and shareable.
                    Toast.makeText(ArtsShareWithDeleteActivity.this, "Delete image not successfully..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        TextView txtnothanks = (TextView) dialog.findViewById(R.id.txtnothanks);
        txtnothanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining also finishes the activity, not just the dialog.
                finish();
            }
        });
        dialog.show();
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // getFileUri is evaluated on every click, before the switch; a null result means no file
        // exists at str_file_path, and both app cases then show a toast.
        Uri bmpUri = TextConstants.getFileUri(this);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        switch (v.getId()){
            case R.id.img_back:{
                onBackPressed();
            }
            break;

            case R.id.txt_facebook:{
                if (bmpUri != null) {
                    try {
                        shareIntent.setPackage("com.facebook.katana");
                        startActivity(shareIntent);
                    } catch (Exception e) {
                        // The package target makes startActivity throw when that app is absent;
                        // the catch turns this into a toast.
                        Toast.makeText(ArtsShareWithDeleteActivity.this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "No Image Sourch Found..", Toast.LENGTH_SHORT).show();
                }
            }
            break;

            case R.id.txt_whatsapp:{
                if (bmpUri != null) {
                    try {
                        shareIntent.setPackage("com.whatsapp");
                        startActivity(shareIntent);
                    } catch (Exception e) {
                        Toast.makeText(ArtsShareWithDeleteActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "No Image Sourch Found..", Toast.LENGTH_SHORT).show();
                }
            }
            break;

            case R.id.txt_more: {
                // shareBitmap recomputes the Uri itself and shows the system chooser.
                shareBitmap();
            }
            break;
            default:{

            }

        }
    }
    @SuppressLint("WrongConstant")
    private void shareBitmap() {
        Uri bmpUri = TextConstants.getFileUri(this);
        if (bmpUri != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // setFlags overwrites flags rather than adding them, so the new-task flag and the read
            // grant are set in one call.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.setType("image/png");
            startActivity(Intent.createChooser(shareIntent, "Share Via"));
        } else {
            Toast.makeText(this, "No Image Sourch Found..", Toast.LENGTH_SHORT).show();
        }
    }

}
