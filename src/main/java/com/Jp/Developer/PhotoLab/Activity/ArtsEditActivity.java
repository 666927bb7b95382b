/*
 * Runs a photo editing screen. The shared gallery bitmap is shown blurred as the backdrop, and a
 * chosen shape drawable and a background drawable are layered with it. Sticker and text images
 * returned from other screens are added as StickerView layers. Tool buttons hide rl_main_frame and
 * show one panel at a time, and the done buttons and the back key reverse this. Saving captures
 * rl_screen_shot as a JPEG in the Photo_lab_effect folder on external storage, then starts the
 * share screen and closes this one.
 */
package com.Jp.Developer.PhotoLab.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.Gp.Developer.PhotoLab.Adapter.BGAdapter;
import com.Gp.Developer.PhotoLab.Adapter.MagicBurshAdapter;
import com.Gp.Developer.PhotoLab.Blur.Blur;
import com.Gp.Developer.PhotoLab.ItemClickSupport.ItemClickSupport;
import com.Gp.Developer.PhotoLab.MyTouch.MultiTouchListener;
import com.Gp.Developer.PhotoLab.Pojo.BgModel;
import com.Gp.Developer.PhotoLab.Utility.Utility;
import com.Jp.Developer.PhotoLab.R;
import com.Gp.Developer.PhotoLab.stickerview.StickerView;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ArtsEditActivity extends AppCompatActivity implements View.OnClickListener {
    String folderPath;
    ImageView img_cancel, img_done, img_image_front, img_image_bg, img_done_seek_bar, img_image_background, img_yes, img_redo;
    RelativeLayout rl_screen_shot, rl_main_frame, rl_gallery, rl_bg, rl_bg_click, rl_blur, rl_photo_lab_click, rl_photo_lab;
    RelativeLayout rl_sticker, rl_text, rl_save, rl_color, rl_seek_bar, rl_back;
    RelativeLayout rl_none;
    /**
     * The sticker last put into edit mode. It stays null until the first sticker is added, and
     * resetFocousofStiker only clears its edit flag, so the reference is kept.
     */
    private StickerView mCurrentView;
    /**
     * Every StickerView added by initBitmapofStiker and not yet deleted, in the order they were
     * added.
     */
    private ArrayList<View> mViews;
    SeekBar seekBar;
    RecyclerView recyler_view_photo_lab, recyler_view_bg;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Request code matched in onRequestPermissionsResult, which opens the image picker once the
     * storage permission is granted.
     */
    private static final int REQUEST_WRITE_PERMISSION = 786;
    File myDirectory;
    /**
     * Shape resource ids copied from shape in the same order, so an adapter position indexes both
     * the list and the array.
     */
    ArrayList<Integer> arrayList = new ArrayList<>();
    ArrayList<BgModel> arrayListbg = new ArrayList<>();
    int currentBackgroundColor = Color.WHITE;
    /**
     * Blur radius passed to Blur.fastblur. It starts at 1, which is the value the seek bar
     * listener computes for progress 0.
     */
    int current_raduis = 1;
    /**
     * Thirteen background drawables. Adapter positions map straight onto this order, and image12
     * is absent, so position 11 gives image13.
     */
    int[] image = {R.drawable.image1, R.drawable.image2,
            R.drawable.image3, R.drawable.image4, R.drawable.image5, R.drawable.image6,
            R.drawable.image7, R.drawable.image8, R.drawable.image9, R.drawable.image10, R.drawable.image11, R.drawable.image13,
            R.drawable.image14};

    int[] shape = {R.drawable.customshape1, R.drawable.customshape2, R.drawable.customshape3,
            R.drawable.customshape4, R.drawable.customshape5, R.drawable.customshape6,
            R.drawable.customshape7, R.drawable.customshape8, R.drawable.customshape9,
            R.drawable.customshape10, R.drawable.customshape11, R.drawable.customshape12,
            R.drawable.customshape13, R.drawable.customshape14, R.drawable.customshape15,
            R.drawable.customshape16, R.drawable.customshape17, R.drawable.customshape18,
            R.drawable.customshape19, R.drawable.customshape20};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the storage request is handled. The picker opens only when the first grant result
        // is granted; a denial or an empty result array leaves the screen unchanged.
        switch (requestCode) {
            case REQUEST_WRITE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickImage();
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.image_editing_layout);

        // initBind blurs TextConstants.gallery_bitmap at once, so that shared field is expected to
        // hold an image before this activity is created.
        initBind();


        // Created after initBind, which adds no stickers, so the list exists before any sticker or
        // text result can arrive in onActivityResult.
        mViews = new ArrayList<>();

        // The interstitial is requested only when online and is shown as soon as it loads, so it
        // can appear at any point while the editor is in use.
        if (Utility.isOnline(getApplication())) {

            final InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(Utility.str_full_screen_ad_id);
            AdRequest adRequestInter = new AdRequest.Builder().build();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }
            });
            interstitialAd.loadAd(adRequestInter);
        }
    }

    private void initBind() {

        // folderPath and myDirectory name the same Photo_lab_effect folder. mkdirs does nothing
        // when the folder already exists.
        folderPath = Environment.getExternalStorageDirectory().toString() + "/Photo_lab_effect/";
        myDirectory = new File(Environment.getExternalStorageDirectory(), "Photo_lab_effect/");
        myDirectory.mkdirs();

        img_image_background = findViewById(R.id.img_image_background);

        rl_none = findViewById(R.id.rl_none);
        rl_none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the background layer. The blurred backdrop in img_image_bg is left
                // as it is.
                img_image_background.setImageBitmap(null);
            }
        });

        rl_color = findViewById(R.id.rl_color);
        rl_save = findViewById(R.id.rl_save);
        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArtsEditActivity.this.finish();

            }
        });

        seekBar = findViewById(R.id.seekBar);

        img_done_seek_bar = findViewById(R.id.img_done_seek_bar);
        rl_seek_bar = findViewById(R.id.rl_seek_bar);

        img_image_front = findViewById(R.id.img_image_front);
        rl_screen_shot = findViewById(R.id.rl_screen_shot);
        img_image_bg = findViewById(R.id.img_image_bg);
        rl_main_frame = findViewById(R.id.rl_main_frame);
        rl_gallery = findViewById(R.id.rl_gallery);
        rl_bg_click = findViewById(R.id.rl_bg_click);
        rl_blur = findViewById(R.id.rl_blur);
        rl_photo_lab = findViewById(R.id.rl_photo_lab);
        rl_sticker = findViewById(R.id.rl_sticker);
        rl_text = findViewById(R.id.rl_text);


        rl_bg = findViewById(R.id.rl_bg);
        rl_photo_lab_click = findViewById(R.id.rl_photo_lab_click);
        recyler_view_photo_lab = findViewById(R.id.recyler_view_photo_lab);
        recyler_view_bg = findViewById(R.id.recyler_view_bg);

        img_image_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                resetFocousofStiker();

                return false;
            }
        });

        img_yes = findViewById(R.id.img_yes);
        img_done = findViewById(R.id.img_done);

        // Both recycler views get their adapters and the buttons get their listeners before the
        // first blurred backdrop is drawn.
        showBrushEffects();

        onclicklistener();

        loadBg();

        // blurred gallery image as background
        updateBitmap(Blur.fastblur(getApplicationContext(), TextConstants.gallery_bitmap, current_raduis));
        loadFrontBitmap(TextConstants.gallery_bitmap);
    }


    private void loadBg() {
        // The list is cleared first, so a repeated call rebuilds it instead of appending a second
        // set of thirteen entries.
        arrayListbg.clear();
        for (int anImage : image) {
            BgModel bgModel = new BgModel();
            bgModel.setImage(anImage);
            arrayListbg.add(bgModel);
        }

        BGAdapter bgAdapter = new BGAdapter(getApplicationContext(), arrayListbg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ArtsEditActivity.this, LinearLayoutManager.HORIZONTAL, false);

        recyler_view_bg.setItemAnimator(new DefaultItemAnimator());
        recyler_view_bg.setLayoutManager(linearLayoutManager);
        recyler_view_bg.setAdapter(bgAdapter);

        ItemClickSupport.addTo(recyler_view_bg).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Each tap decodes the tapped drawable at full size and replaces any background
                // chosen earlier.
                img_image_background.setImageBitmap(BitmapFactory.decodeResource(getResources(), arrayListbg.get(position).getImage()));
            }
        });

    }


    /**
     * One listener object serves every button; onClick tells them apart by view id.
     */
    private void onclicklistener() {
        rl_gallery.setOnClickListener(this);
        rl_bg_click.setOnClickListener(this);
        rl_blur.setOnClickListener(this);
        rl_photo_lab.setOnClickListener(this);
        rl_sticker.setOnClickListener(this);
        rl_text.setOnClickListener(this);
        img_yes.setOnClickListener(this);
        img_done.setOnClickListener(this);
        // A view holds only one touch listener, so this MultiTouchListener takes the place of the
        // listener set on img_image_bg in initBind.
        img_image_bg.setOnTouchListener(new MultiTouchListener());
        img_done_seek_bar.setOnClickListener(this);
        rl_save.setOnClickListener(this);
        rl_color.setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // SeekBar progress is never negative, so the radius is at least 1. For example,
                // progress 0 gives 1 and progress 24 gives 25.
                current_raduis = progress + 1;
                if (current_raduis == 0) {
                    current_raduis = 2;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // The blur is recomputed once, when the drag ends, and always from the unblurred
                // TextConstants.gallery_bitmap, so repeated changes do not stack blur on blur.
                updateBitmap(Blur.fastblur(getApplicationContext(), TextConstants.gallery_bitmap, current_raduis));
            }
        });

    }

    private void updateBitmap(Bitmap blur) {
        img_image_bg.setImageBitmap(blur);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {

        // Tool buttons show their panel and hide rl_main_frame. The matching done button
        // (img_done, img_yes, img_done_seek_bar) hides the panel again and shows rl_main_frame.
        switch (v.getId()) {
            case R.id.rl_gallery:
                requestPermission();
                break;
            case R.id.rl_bg_click:
                rl_bg.setVisibility(View.VISIBLE);
                rl_main_frame.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_blur:
                rl_seek_bar.setVisibility(View.VISIBLE);
                rl_main_frame.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_photo_lab:
                rl_main_frame.setVisibility(View.INVISIBLE);
                rl_photo_lab_click.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_sticker:
                // The current sticker leaves edit mode before the picker opens; the one that comes
                // back becomes current through setCurrentEdit.
                resetFocousofStiker();
                // Both request codes are matched in onActivityResult.
                startActivityForResult(new Intent(this, ArtsSelectStickerActivity.class), TextConstants.REQ_CODE_STICKER);
                break;
            case R.id.rl_text:
                resetFocousofStiker();
                startActivityForResult(new Intent(this, ArtsSelectTextActivity.class), TextConstants.REQ_CODE_TEXT);
                break;
            case R.id.img_done:
                rl_bg.setVisibility(View.INVISIBLE);
                rl_main_frame.setVisibility(View.VISIBLE);
                break;
            case R.id.img_yes:
                hideAllViews();
                rl_photo_lab_click.setVisibility(View.INVISIBLE);
                rl_main_frame.setVisibility(View.VISIBLE);
                break;
            case R.id.img_done_seek_bar:
                rl_seek_bar.setVisibility(View.INVISIBLE);
                rl_main_frame.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_save:
                // No sticker is in edit mode when the frame is captured.
                resetFocousofStiker();
                View screenShot = findViewById(R.id.rl_screen_shot);
                // The drawing cache must be enabled while it is read, so the bitmap is taken from
                // it before it is turned off again.
                screenShot.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(screenShot.getDrawingCache());
                screenShot.setDrawingCacheEnabled(false);
                try {
                    String str_file_name_;
                    // The name is whole seconds since the epoch: 5999 ms gives "5.jpg". Two saves
                    // within the same second produce the same name, and FileOutputStream
                    // overwrites the earlier file.
                    str_file_name_ = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                    final File file = store(bitmap, str_file_name_ + ".jpg", getMainDirectoryName(ArtsEditActivity.this));
                    Log.d("Tag", String.valueOf(file));


                    // The saved path goes into the shared static field before the share screen
                    // starts. finish() then removes this editor from the back stack.
                    TextConstants.str_file_path = String.valueOf(file);
                    startActivityForResult(new Intent(ArtsEditActivity.this, ArtsShareActivity.class), 37);

                    finish();

                } catch (Exception e) {
                    // Any failure while storing shows a toast and keeps the editor open with its
                    // layers intact.
                    e.printStackTrace();
                    Toast.makeText(this, "Image not saved..", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_color:
                LoadColor();
                break;
        }
    }

    /**
     * Opens a flower-wheel color picker with density 12. Only the ok button acts; the live
     * selection listener and cancel do nothing.
     */
    private void LoadColor() {
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose color")
                .initialColor(currentBackgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        changeBackgroundColor(selectedColor);
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build()
                .show();
    }

    private void changeBackgroundColor(int selectedColor) {
        // ImageView.setColorFilter(int) uses SRC_ATOP, so the opaque pixels of the front shape
        // take the chosen color and transparent pixels stay transparent.
        img_image_front.setColorFilter(selectedColor);
    }

    public static File getMainDirectoryName(Context context) {

        // Uses mkdir, which creates only the last folder level. The File is returned whether or
        // not the folder exists afterwards; store creates missing levels with mkdirs.
        File mainDir = new File(Environment.getExternalStorageDirectory(), "Photo_lab_effect");
        if (!mainDir.exists()) {
            if (mainDir.mkdir()) {
                Log.e("Create Directory", "Main Directory Created : " + mainDir);
            }
        }

        return mainDir;
    }

    /**
     * Writes bm as a JPEG at quality 85 into saveFilePath, creating the folder if needed. A write
     * that fails throws, so a returned File holds the whole image.
     */
    public static File store(Bitmap bm, final String fileName, final File saveFilePath) throws IOException {


        File dir = new File(saveFilePath.getAbsolutePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(saveFilePath.getAbsolutePath(), fileName);
        // try-with-resources closes the stream both after a normal write and when compress fails
        // and the IOException is thrown.
        try (FileOutputStream fOut = new FileOutputStream(file)) {
            if (!bm.compress(Bitmap.CompressFormat.JPEG, 85, fOut)) {
                throw new IOException("Image not written: " + file);
            }
            fOut.flush();
        }
        return file;
    }

    private void requestPermission() {
        // From API 23 (M) storage access is asked for at runtime and the picker opens from the
        // permission callback. On older versions the permission is granted at install, so the
        // picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_PERMISSION);
        } else {
            pickImage();
        }
    }

    private void pickImage() {
        try {
            // The request code is handled in onActivityResult, where the picked image replaces the
            // gallery bitmap.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, TextConstants.PICK_IMAGE_REQUEST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBrushEffects() {
        // Unlike loadBg, the list is not cleared first; it is filled once, from initBind.
        for (int aShape : shape) {
            arrayList.add(aShape);
        }
        MagicBurshAdapter magicBurshAdapter = new MagicBurshAdapter(this, arrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        recyler_view_photo_lab.setItemAnimator(new DefaultItemAnimator());
        recyler_view_photo_lab.setLayoutManager(linearLayoutManager);
        recyler_view_photo_lab.setAdapter(magicBurshAdapter);

        ItemClickSupport.addTo(recyler_view_photo_lab).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                hideAllViews();
                // The tapped position picks the matching shape resource, which replaces the
                // current front image.
                img_image_front.setImageBitmap(BitmapFactory.decodeResource(getResources(), arrayList.get(position)));

            }
        });

    }

    public void hideAllViews() {

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // The panels are checked in a fixed order and each press closes only the first visible
        // one. The activity closes only when no panel is open.
        if (rl_photo_lab_click.getVisibility() == View.VISIBLE) {
            rl_photo_lab_click.setVisibility(View.INVISIBLE);
            rl_main_frame.setVisibility(View.VISIBLE);

            hideAllViews();
        } else if (rl_bg.getVisibility() == View.VISIBLE) {
            rl_bg.setVisibility(View.INVISIBLE);
            rl_main_frame.setVisibility(View.VISIBLE);
        } else if (rl_seek_bar.getVisibility() == View.VISIBLE) {
            rl_seek_bar.setVisibility(View.INVISIBLE);
            rl_main_frame.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A null bitmap is ignored. Each sticker is a StickerView that fills rl_screen_shot, so it is
     * part of the saved capture. Any exception while building it is swallowed and no sticker is
     * added.
     */
    public void initBitmapofStiker(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                final StickerView stickerView = new StickerView(this);
                stickerView.setBitmap(bitmap);
                stickerView.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        // Deleting removes the sticker from both mViews and the layout, so the
                        // list and the screen stay in step.
                        mViews.remove(stickerView);
                        rl_screen_shot.removeView(stickerView);
                    }

                    @Override
                    public void onEdit(StickerView stickerView) {
                        // Editing another sticker takes edit mode from the current one and gives
                        // it to the tapped one.
                        mCurrentView.setInEdit(false);
                        mCurrentView = stickerView;
                        mCurrentView.setInEdit(true);
                    }

                    @Override
                    public void onTop(StickerView stickerView) {
                    }
                });
                rl_screen_shot.addView(stickerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                mViews.add(stickerView);
                setCurrentEdit(stickerView);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Turns off edit mode on the previous sticker before marking the new one, so this path leaves
     * at most one sticker in edit mode.
     */
    private void setCurrentEdit(StickerView stickerView) {
        try {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            mCurrentView = stickerView;
            stickerView.setInEdit(true);
        } catch (Exception e) {
        }
    }

    public void resetFocousofStiker() {
        // Does nothing before the first sticker exists, when mCurrentView is still null.
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TextConstants.REQ_CODE_TEXT:
                    // A text result needs an extra under TextConstants.text_path naming a
                    // non-empty file that decodes to a bitmap; otherwise nothing is added on this
                    // branch.
                    if (data != null && data.getExtras() != null && data.getExtras().containsKey(TextConstants.text_path)) {
                        String text_path = data.getStringExtra(TextConstants.text_path);
                        if (text_path != null && text_path.length() != 0) {

                            try {
                                Bitmap bitmap = BitmapFactory.decodeFile(text_path);
                                if (bitmap != null) {
                                    Log.d("Tag", ".............." + bitmap.getHeight());


                                    initBitmapofStiker(bitmap);

                                }
                            } catch (Exception e) {
                            }
                        }
                        break;
                    }
                    // without a text path the current sticker is added instead
                case TextConstants.REQ_CODE_STICKER:
                    if (TextConstants.sticker != null) {
                        initBitmapofStiker(TextConstants.sticker);
                    }
                    break;
                case TextConstants.PICK_IMAGE_REQUEST:
                    // The picked Uri is loaded at full size into the shared gallery bitmap. If
                    // getBitmap throws IOException, the error is logged and the previous image and
                    // backdrop remain.
                    if (requestCode == TextConstants.PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
                        Uri filePath = data.getData();
                        try {
                            TextConstants.gallery_bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);


                            // blurred gallery image as background
                            updateBitmap(Blur.fastblur(getApplicationContext(), TextConstants.gallery_bitmap, current_raduis));
                            loadFrontBitmap(TextConstants.gallery_bitmap);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                    break;
            }
        }
    }

    private void loadFrontBitmap(Bitmap gallery_image_bitamp) {

    }


    /**
     * Scales so the longer side equals maxImageSize and keeps the aspect ratio. For example,
     * 2000x1000 with max 500 gives ratio min(0.25, 0.5) = 0.25 and 500x250. An image smaller than
     * the max is scaled up.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        float ratio = Math.min(
                maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        return Bitmap.createScaledBitmap(realImage, width,
                height, filter);
    }


}
