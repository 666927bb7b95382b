/*
 * Runs an image-editing screen that stacks layers inside rl_screen_shot: a background picked from
 * a drawable list, a Blur.fastblur copy of the static TextConstants.gallery_bitmap, a shape
 * overlay that a color picker can tint, and StickerView stickers for stickers and text. Each tool
 * opens its own panel by hiding rl_main_frame, and its done button or the back key restores the
 * frame. The gallery, sticker and text screens hand back their results through static fields of
 * TextConstants and through onActivityResult. Saving captures rl_screen_shot as a JPEG in the
 * Photo_lab_effect folder, publishes the path in TextConstants.str_file_path and moves on to the
 * share screen.
 */
package com.dorrovik.Developer.PhotoLab.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.Gp.Developer.PhotoLab.Adapter.BGAdapter;
import com.dorrovik.Developer.PhotoLab.Adapter.MagicBurshAdapter;
import com.Gp.Developer.PhotoLab.Blur.Blur;
import com.Gp.Developer.PhotoLab.ItemClickSupport.ItemClickSupport;
import com.Gp.Developer.PhotoLab.MyTouch.MultiTouchListener;
import com.Gp.Developer.PhotoLab.Pojo.BgModel;
import com.Jp.Developer.PhotoLab.Activity.ArtsSelectTextActivity;
import com.Jp.Developer.PhotoLab.Activity.TextConstants;
import com.dorrovik.Developer.PhotoLab.R;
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

public class crazyArtsEditActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code matched in onRequestPermissionsResult; only a granted result for it leads on to
     * the gallery picker.
     */
    private static final int REQUEST_WRITE_PERMISSION = 786;
    private int PICK_IMAGE_REQUEST = 1;
    RelativeLayout rl_gallery, rl_bg_click, rl_blur, rl_photo_lab, rl_sticker, rl_text, rl_bg;
    RecyclerView recyler_view_photo_lab, recyler_view_bg;
    RelativeLayout rl_main_frame, rl_save, rl_back;
    RelativeLayout rl_seek_bar, rl_none, rl_color, rl_photo_lab_click, rl_screen_shot;
    /**
     * Shape drawable ids appended by showBrushEffects; a click position in the shape list indexes
     * straight into this list.
     */
    ArrayList<Integer> arrayList = new ArrayList<Integer>();
    /**
     * Background models rebuilt by loadBg in the same order as the image array, so list positions
     * match array indexes.
     */
    ArrayList<BgModel> arrayListbg = new ArrayList<BgModel>();
    ImageView img_yes, img_image_background, img_done, img_cancel, img_done_seek_bar, img_image_front, img_image_bg, img_redo;
    /**
     * Seeds the color picker's initial selection; the chosen color goes to changeBackgroundColor
     * and is not stored back here.
     */
    int currentBackgroundColor = Color.WHITE;
    SeekBar seekBar;
    /**
     * Blur radius passed to Blur.fastblur, set to seek-bar progress plus one, so progress 0 gives
     * radius 1; the starting value 1 is used for the first render in initBind.
     */
    int current_raduis = 1;
    /**
     * Both point at the Photo_lab_effect folder under external storage; saving resolves the same
     * folder again through getMainDirectoryName.
     */
    String folderPath;
    File myDirectory;
    /**
     * Stickers currently on the canvas; a sticker's delete callback removes it here and from
     * rl_screen_shot.
     */
    private ArrayList<View> mViews;
    /**
     * The sticker in edit mode, null until the first sticker is added; setCurrentEdit keeps at
     * most one sticker in edit mode.
     */
    private StickerView mCurrentView;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grant array, as when the request is interrupted, or a denial does nothing, so
        // the user must tap the gallery button again.
        switch (requestCode) {
            case REQUEST_WRITE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickImage();
                }
                break;
        }
    }

    /**
     * Background drawables offered in the background list; loadBg wraps each id in a BgModel.
     */
    int[] image = {
            R.drawable.image1,
            R.drawable.image2,
            R.drawable.image3,
            R.drawable.image4,
            R.drawable.image5,
            R.drawable.image6,
            R.drawable.image7,
            R.drawable.image8,
            R.drawable.image9,
            R.drawable.image10,
            R.drawable.image11,
            R.drawable.image13,
            R.drawable.image14};

    /**
     * Shape overlay drawables listed by showBrushEffects and decoded into img_image_front when
     * tapped.
     */
    int[] shape = {
            R.drawable.customshape1,
            R.drawable.customshape2,
            R.drawable.customshape3,
            R.drawable.customshape4,
            R.drawable.customshape5,
            R.drawable.customshape6,
            R.drawable.customshape7,
            R.drawable.customshape8,
            R.drawable.customshape9,
            R.drawable.customshape10,
            R.drawable.customshape11,
            R.drawable.customshape12,
            R.drawable.customshape13,
            R.drawable.customshape14,
            R.drawable.customshape15,
            R.drawable.customshape16,
            R.drawable.customshape17,
            R.drawable.customshape18,
            R.drawable.customshape19,
            R.drawable.customshape20
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is first laid out full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gpimage_editing_layout);
        // initBind also does the first render, so the static gallery bitmap must already be set
        // when this screen starts.
        initBind();
        mViews = new ArrayList<>();
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        AdRequest adRequestInter = new AdRequest.Builder().build();

        // The listener is attached before loadAd, and the ad is shown as soon as it loads.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });

        interstitialAd.loadAd(adRequestInter);
    }

    /**
     * Binds every view, then builds both lists and wires the listeners, and only then draws the
     * first blurred copy of the gallery bitmap, since the render needs img_image_bg bound.
     */
    private void initBind() {
        folderPath = Environment.getExternalStorageDirectory()
                .toString() + "/Photo_lab_effect/";
        myDirectory = new File(Environment.getExternalStorageDirectory(), "Photo_lab_effect/");
        // mkdirs returns false when the folder already exists; the result is ignored either way.
        myDirectory.mkdirs();
        img_image_background = (ImageView) findViewById(R.id.img_image_background);
        rl_none = (RelativeLayout) findViewById(R.id.rl_none);
        // Clearing the background bitmap leaves the layers beneath img_image_background visible.
        rl_none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_image_background.setImageBitmap(null);
            }
        });
        rl_color = (RelativeLayout) findViewById(R.id.rl_color);

        rl_save = (RelativeLayout) findViewById(R.id.rl_save);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        img_done_seek_bar = (ImageView) findViewById(R.id.img_done_seek_bar);
        rl_seek_bar = (RelativeLayout) findViewById(R.id.rl_seek_bar);
        img_image_front = (ImageView) findViewById(R.id.img_image_front);
        rl_screen_shot = (RelativeLayout) findViewById(R.id.rl_screen_shot);
        img_image_bg = (ImageView) findViewById(R.id.img_image_bg);
        rl_main_frame = (RelativeLayout) findViewById(R.id.rl_main_frame);

        rl_gallery = (RelativeLayout) findViewById(R.id.rl_gallery);

        rl_bg_click = (RelativeLayout) findViewById(R.id.rl_bg_click);

        rl_blur = (RelativeLayout) findViewById(R.id.rl_blur);

        rl_photo_lab = (RelativeLayout) findViewById(R.id.rl_photo_lab);

        rl_sticker = (RelativeLayout) findViewById(R.id.rl_sticker);

        rl_text = (RelativeLayout) findViewById(R.id.rl_text);

        rl_bg = (RelativeLayout) findViewById(R.id.rl_bg);

        rl_photo_lab_click = (RelativeLayout) findViewById(R.id.rl_photo_lab_click);

        recyler_view_photo_lab = (RecyclerView) findViewById(R.id.recyler_view_photo_lab);

        recyler_view_bg = (RecyclerView) findViewById(R.id.recyler_view_bg);


        // A view keeps only one touch listener, so this one is in effect only until
        // onclicklistener sets a MultiTouchListener on the same view.
        img_image_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetFocousofStiker();
                return false;
            }
        });

        img_yes = (ImageView) findViewById(R.id.img_yes);

        img_done = (ImageView) findViewById(R.id.img_done);

        // Order matters: lists and listeners first, then the blurred gallery bitmap at the
        // starting radius of 1.
        showBrushEffects();
        onclicklistener();
        loadBg();
        updateBitmap(Blur.fastblur(getApplicationContext(), TextConstants.gallery_bitmap, current_raduis));
        loadFrontBitmap(TextConstants.gallery_bitmap);
    }

    private void loadBg() {
        // Clearing first keeps a repeated call from doubling the list.
        arrayListbg.clear();
        // The loop variable hides the image field, so inside the loop image is one drawable id.
        for (int image : image) {
            BgModel bgModel = new BgModel();
            bgModel.setImage(image);
            arrayListbg.add(bgModel);
        }
        BGAdapter bgAdapter = new BGAdapter(getApplicationContext(), arrayListbg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyler_view_bg.setItemAnimator(new DefaultItemAnimator());
        recyler_view_bg.setLayoutManager(linearLayoutManager);
        recyler_view_bg.setAdapter(bgAdapter);
        ItemClickSupport.addTo(recyler_view_bg).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Decodes the full drawable on every tap; the position is valid because the list
                // and arrayListbg share the same order.
                img_image_background.setImageBitmap(BitmapFactory.decodeResource(getResources(), arrayListbg.get(position).getImage()));
            }
        });
    }

    /**
     * Routes every button to onClick through this activity and gives img_image_bg a
     * MultiTouchListener for gestures on the blurred layer.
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
        img_image_bg.setOnTouchListener(new MultiTouchListener());
        img_done_seek_bar.setOnClickListener(this);
        rl_save.setOnClickListener(this);
        rl_color.setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: dragging to progress 9 sets radius 10, but nothing is redrawn until the
                // thumb is released.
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
                // The blur is always applied to the original TextConstants.gallery_bitmap and not
                // to the bitmap on screen, so changing the radius repeatedly does not stack blurs.
                updateBitmap(Blur.fastblur(getApplicationContext(), TextConstants.gallery_bitmap, current_raduis));

            }
        });
    }

    private void updateBitmap(Bitmap s) {
        img_image_bg.setImageBitmap(s);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_gallery:
                requestPermission();
                break;
            case R.id.rl_save:
                // Edit mode is cleared on the current sticker before the capture, so the snapshot
                // holds no sticker in edit mode.
                resetFocousofStiker();
                View screenShot = findViewById(R.id.rl_screen_shot);
                screenShot.setDrawingCacheEnabled(true);
                // The cache is copied before it is disabled, because disabling the drawing cache
                // lets the view drop or reuse that bitmap.
                Bitmap bitmap = Bitmap.createBitmap(screenShot.getDrawingCache());
                screenShot.setDrawingCacheEnabled(false);
                try {
                    // Seconds since the epoch, e.g. 1700000000123 ms gives "1700000000.jpg"; two
                    // saves in the same second share a name, and the second overwrites the first.
                    String str_file_name_ = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                    File file = store(bitmap, str_file_name_ + ".jpg", getMainDirectoryName(this));
                    Log.d("Tag", String.valueOf(file));
                    // The share screen reads the saved path from this static field; this activity
                    // then finishes, so back from the share screen does not return here.
                    TextConstants.str_file_path = String.valueOf(file);
                    startActivityForResult(new Intent(this, crazyArtsShareActivity.class), 37);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Image not saved..", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_color:
                LoadColor();
                break;
            case R.id.rl_bg_click:
                rl_bg.setVisibility(View.VISIBLE);
                rl_main_frame.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_photo_lab:
                rl_main_frame.setVisibility(View.INVISIBLE);
                rl_photo_lab_click.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_blur:
                rl_seek_bar.setVisibility(View.VISIBLE);
                rl_main_frame.setVisibility(View.INVISIBLE);
                break;
            case R.id.img_done_seek_bar:
                rl_seek_bar.setVisibility(View.INVISIBLE);
                rl_main_frame.setVisibility(View.VISIBLE);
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
            case R.id.rl_sticker:
                resetFocousofStiker();
                startActivityForResult(new Intent(this, crazyArtsSelectStickerActivity.class), TextConstants.REQ_CODE_STICKER);
                break;
            case R.id.rl_text:
                resetFocousofStiker();
                startActivityForResult(new Intent(this, ArtsSelectTextActivity.class), TextConstants.REQ_CODE_TEXT);
                break;
        }

    }


    /**
     * Only the positive button applies a color; live selection changes and cancel leave the
     * overlay unchanged.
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
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })

                .build()
                .show();
    }

    /**
     * ImageView.setColorFilter with a plain color uses SRC_ATOP, so the shape overlay's visible
     * pixels take the chosen color while its transparent areas stay clear.
     */
    private void changeBackgroundColor(int selectedColor) {
        img_image_front.setColorFilter(selectedColor);
    }

    /**
     * Creates only the last folder level with mkdir and logs when it does; the File is returned
     * whether or not creation succeeded.
     */
    public static File getMainDirectoryName(Context context) {
        File mainDir = new File(Environment.getExternalStorageDirectory(), "Photo_lab_effect");
        // If the directory doesn't exist, create it
        if (!mainDir.exists()) {
            if (mainDir.mkdir())
                Log.e("Create Directory", "Main Directory Created : " + mainDir);
        }
        return mainDir;
    }

    public static File store(Bitmap bm, String fileName, File saveFilePath) throws IOException {

        // Creates any missing parent folders so the FileOutputStream below can open the file.
        File dir = new File(saveFilePath.getAbsolutePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // An existing file with this name is truncated and replaced.
        File file = new File(saveFilePath.getAbsolutePath(), fileName);
        // A write that fails throws, so a returned File holds the whole image.
        try (FileOutputStream fOut = new FileOutputStream(file)) {
            // JPEG at quality 85; the try-with-resources block closes the stream even when
            // compress fails.
            if (!bm.compress(Bitmap.CompressFormat.JPEG, 85, fOut)) {
                throw new IOException("Image not written: " + file);
            }
            fOut.flush();
        }
        return file;
    }


    /**
     * From Android M on, write access is requested at run time and the picker opens from
     * onRequestPermissionsResult; on older versions the permission is granted at install time, so
     * the picker opens at once.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
        else
            pickImage();
    }

    /**
     * The picked image returns to onActivityResult under TextConstants.PICK_IMAGE_REQUEST; a
     * failure to start the picker, such as no app handling ACTION_PICK, is only printed.
     */
    private void pickImage() {
        try {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            i.setType("image/*");
            startActivityForResult(i, TextConstants.PICK_IMAGE_REQUEST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBrushEffects() {
        // Appends without clearing, so each call adds the twenty shapes again.
        for (int sp : shape) {
            arrayList.add(sp);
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
                // Decodes the chosen shape drawable into the front overlay, replacing any earlier
                // shape; a tint set earlier through the color picker still applies.
                img_image_front.setImageBitmap(BitmapFactory.decodeResource(getResources(), arrayList.get(position)));
            }
        });
    }

    public void hideAllViews() {

    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // Panels close one at a time in this order, photo lab, then background, then blur; the
        // activity only leaves when none is open.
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
     * Wraps a bitmap in a StickerView added to rl_screen_shot, so saved captures include it, and
     * makes it the sticker in edit mode; a null bitmap is ignored, and any exception while
     * building the sticker is swallowed with nothing added.
     */
    public void initBitmapofStiker(Bitmap s) {

        if (s != null)
            try {
                final StickerView stickerView = new StickerView(this);
                stickerView.setBitmap(s);
                stickerView.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        mViews.remove(stickerView);
                        rl_screen_shot.removeView(stickerView);
                    }

                    @Override
                    public void onEdit(StickerView stickerView) {
                        // Moves edit mode from the current sticker to the one being edited.
                        mCurrentView.setInEdit(false);
                        mCurrentView = stickerView;
                        mCurrentView.setInEdit(true);
                    }


                    @Override
                    public void onTop(StickerView stickerView) {

                    }
                });
                // Each sticker fills rl_screen_shot; FILL_PARENT is the older name for
                // MATCH_PARENT.
                rl_screen_shot.addView(stickerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                mViews.add(stickerView);
                // Called after the view is added so the new sticker shows in edit mode and the
                // previous one leaves it.
                setCurrentEdit(stickerView);
            } catch (Exception ex) {
            }
    }

    /**
     * Turns off edit mode on the previous sticker before switching, so at most one sticker is ever
     * in edit mode.
     */
    private void setCurrentEdit(StickerView stickerView) {
        try {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            mCurrentView = stickerView;
            stickerView.setInEdit(true);
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored for every request; each case reads its result from its own
        // channel, a static field, an intent extra or a content URI.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case TextConstants.REQ_CODE_STICKER:
                    // The sticker screen returns its bitmap through the static
                    // TextConstants.sticker and not through the intent.
                    if (TextConstants.sticker != null) {
                        initBitmapofStiker(TextConstants.sticker);
                    }
                    break;
                case TextConstants.REQ_CODE_TEXT:
                    // The text screen passes a file path; only a non-empty path whose file decodes
                    // becomes a sticker.
                    if (data != null && data.getExtras() != null && data.getExtras().containsKey(TextConstants.text_path)) {
                        String text_path = data.getStringExtra(TextConstants.text_path);
                        if (text_path != null && text_path.length() != 0)
                            try {
                                // decodeFile returns null for a missing or undecodable file, which
                                // is skipped without a message.
                                Bitmap bitmap = BitmapFactory.decodeFile(text_path);
                                if (bitmap != null) {
                                    Log.d("Tag", ".............." + bitmap.getHeight());
                                    initBitmapofStiker(bitmap);
                                }
                            } catch (Exception ignored) {
                            }
                    } else {
                        // No text result: fall back to the current sticker
                        if (TextConstants.sticker != null) {
                            initBitmapofStiker(TextConstants.sticker);
                        }
                    }
                    break;
                case TextConstants.PICK_IMAGE_REQUEST:
                    if (requestCode == TextConstants.PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
                        try {
                            // The picked image replaces the static gallery bitmap, so later
                            // seek-bar changes blur the new image at the current radius.
                            TextConstants.gallery_bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                            updateBitmap(Blur.fastblur(getApplicationContext(), TextConstants.gallery_bitmap, current_raduis));
                            loadFrontBitmap(TextConstants.gallery_bitmap);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
    }

    private void loadFrontBitmap(Bitmap gallery_image_bitamp) {
    }

    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                   boolean filter) {
        // Example: a 2000x1000 image with max 500 gives ratios 0.25 and 0.5, takes 0.25 and yields
        // 500x250; a 100x50 image gives ratio 5 and is scaled up to 500x250.
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());

        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        return Bitmap.createScaledBitmap(realImage, width, height, filter);
    }

    /**
     * Keeps the reference in mCurrentView, so a later setCurrentEdit still turns this sticker off
     * before switching.
     */
    public void resetFocousofStiker() {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
    }
}
