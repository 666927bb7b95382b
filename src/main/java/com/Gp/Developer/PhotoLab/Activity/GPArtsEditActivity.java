/*
 * Runs a photo editor screen built around a bitmap shared through the static
 * TextConstants.gallery_bitmap field. The editor stacks several layers: a background made by
 * passing that bitmap to Blur.fastblur, a backdrop picked from bundled drawables or cleared, a
 * front shape image that can be tinted with a chosen colour, and stickers or text added as
 * StickerView children of rl_screen_shot. Each tool button hides rl_main_frame and shows its own
 * panel, and the matching done button or Back reverses this. Saving draws rl_screen_shot to a JPEG
 * in the Photo_lab_effect folder and hands the path to the share screen through
 * TextConstants.str_file_path. Picked gallery images, text and stickers return through
 * onActivityResult and replace the shared bitmap or add a new sticker.
 */
package com.Gp.Developer.PhotoLab.Activity;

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
import com.Gp.Developer.PhotoLab.R;
import com.Jp.Developer.PhotoLab.Activity.ArtsSelectTextActivity;
import com.Jp.Developer.PhotoLab.Activity.TextConstants;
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

public class GPArtsEditActivity extends AppCompatActivity implements View.OnClickListener {

    String folderPath;
    /**
     * Request code for the storage permission prompt. onRequestPermissionsResult compares against
     * it before opening the gallery picker.
     */
    private static final int REQUEST_WRITE_PERMISSION = 786;
    private int PICK_IMAGE_REQUEST = 1;
    File myDirectory;
    RelativeLayout rl_none,rl_color;
    ImageView img_image_background, img_yes, img_done, img_done_seek_bar, img_cancel, img_redo;
    RecyclerView recyler_view_photo_lab, recyler_view_bg;
    RelativeLayout rl_main_frame, rl_photo_lab, rl_bg, rl_save,rl_blur,rl_back;
    RelativeLayout rl_gallery, rl_text, rl_sticker, rl_photo_lab_click, rl_bg_click;
    RelativeLayout rl_screen_shot;
    SeekBar seekBar;
    RelativeLayout rl_seek_bar;
    ImageView img_image_front, img_image_bg;
    ArrayList<Integer> arrayList = new ArrayList<>();
    ArrayList<BgModel> arrayListbg = new ArrayList<>();
    /**
     * The one sticker currently in edit mode. It stays null until the first sticker is added
     * through setCurrentEdit, so every use checks for null first.
     */
    private StickerView mCurrentView;
    /**
     * Stickers now on the canvas. A sticker is added here when it is created and removed when its
     * delete action fires.
     */
    private ArrayList<View> mViews;
    /**
     * Sets only the colour the picker dialog starts with. The colour the user selects is applied
     * to img_image_front and is not stored back here.
     */
    int currentBackgroundColor = Color.WHITE;
    /**
     * Blur radius passed to Blur.fastblur. It starts at 1, and the seek bar sets it to progress +
     * 1, so progress 0 gives 1 and progress 9 gives 10.
     */
    int current_raduis = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The picker opens only if the first result was granted. A denial or an empty result array
        // does nothing and shows no message.
        if (requestCode == REQUEST_WRITE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is inflated into a
        // window that already has no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gpimage_editing_layout);
        initBind();
        mViews = new ArrayList<View>();

        // The interstitial is loaded once per onCreate and shown from onAdLoaded, so it appears as
        // soon as loading finishes. A load that never completes leaves the editor usable.
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        AdRequest adRequestInter = new AdRequest.Builder().build();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(adRequestInter);
    }

    /**
     * Backdrop drawables that loadBg wraps in BgModel items. The index of each item in arrayListbg
     * matches its adapter position, which the click handler relies on.
     */
    int image[] = {R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4, R.drawable.image5, R.drawable.image6, R.drawable.image7, R.drawable.image8, R.drawable.image9,
            R.drawable.image10, R.drawable.image11, R.drawable.image13, R.drawable.image14};

    /**
     * Shape drawables for the front layer, copied into arrayList by showBrushEffects.
     */
    int shape[] = {R.drawable.customshape1, R.drawable.customshape2, R.drawable.customshape3, R.drawable.customshape4, R.drawable.customshape5, R.drawable.customshape6,
            R.drawable.customshape7, R.drawable.customshape8, R.drawable.customshape9, R.drawable.customshape10, R.drawable.customshape11, R.drawable.customshape12,
            R.drawable.customshape13, R.drawable.customshape14, R.drawable.customshape15, R.drawable.customshape16,
            R.drawable.customshape17, R.drawable.customshape18, R.drawable.customshape19, R.drawable.customshape20};

    private void initBind() {

        // folderPath and myDirectory both name the Photo_lab_effect folder on external storage.
        // The boolean result of mkdirs is ignored, so an existing folder or a failed create goes
        // unnoticed here.
        folderPath = Environment.getExternalStorageDirectory().toString() + "/Photo_lab_effect/";
        myDirectory = new File(Environment.getExternalStorageDirectory(), "Photo_lab_effect/");
        myDirectory.mkdirs();

        img_image_background = findViewById(R.id.img_image_background);
        rl_none = findViewById(R.id.rl_none);
        rl_none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the backdrop bitmap leaves only the blurred layer and the front image
                // visible.
                img_image_background.setImageBitmap(null);
            }
        });
        rl_color = findViewById(R.id.rl_color);
        rl_save = findViewById(R.id.rl_save);
        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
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

        // The lists and listeners are set up before any bitmap is shown. The last two calls read
        // TextConstants.gallery_bitmap, which must already be set before this activity starts.
        showBrushEffects();
        onclicklistener();
        loadBg();

        // The blurred layer is built from the shared gallery bitmap at the starting radius of 1.
        updateBitmap(Blur.fastblur(getApplicationContext(), TextConstants.gallery_bitmap, current_raduis));
        loadFrontBitmap(TextConstants.gallery_bitmap);
    }

    private void loadBg() {
        // The list is cleared first so that running loadBg again does not add the backdrops twice.
        arrayListbg.clear();
        for (int image : image) {
            BgModel bgModel = new BgModel();
            bgModel.setImage(image);
            arrayListbg.add(bgModel);
        }
        BGAdapter bgAdapter = new BGAdapter(getApplicationContext(), arrayListbg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GPArtsEditActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyler_view_bg.setItemAnimator(new DefaultItemAnimator());
        recyler_view_bg.setLayoutManager(linearLayoutManager);
        recyler_view_bg.setAdapter(bgAdapter);

        ItemClickSupport.addTo(recyler_view_bg).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        // Decodes the drawable at the clicked position at full resolution on each
                        // click. The position indexes arrayListbg because the adapter was built
                        // from that same list.
                        img_image_background.setImageBitmap(BitmapFactory.decodeResource(getResources(), arrayListbg.get(position).getImage()));
                    }
                }
        );

    }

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
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Progress starts at 0, so adding 1 keeps the radius at 1 or more.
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
                // The blur is recomputed only when the thumb is released, not on every progress
                // step. It always starts from the original gallery bitmap, so radii do not add up:
                // moving to 5 and then to 3 gives a blur of 3.
                updateBitmap(Blur.fastblur(getApplicationContext(),TextConstants.gallery_bitmap,current_raduis));
            }
        });

    }

    private void updateBitmap(Bitmap bitmap) {
        img_image_bg.setImageBitmap(bitmap);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // Tool buttons come in pairs. rl_photo_lab, rl_bg_click and rl_blur hide the main frame
        // and show a panel. img_yes, img_done and img_done_seek_bar reverse that.
        switch (v.getId()) {
            case R.id.rl_text:
                // Editing on the current sticker is turned off before leaving for the text picker,
                // whose result arrives under REQ_CODE_TEXT.
                resetFocousofStiker();
                startActivityForResult(new Intent(this, ArtsSelectTextActivity.class), TextConstants.REQ_CODE_TEXT);
                break;

            case R.id.rl_sticker:
                resetFocousofStiker();
                startActivityForResult(new Intent(this, GPArtsSelectStickerActivity.class), TextConstants.REQ_CODE_STICKER);
                break;

            case R.id.rl_photo_lab:
                rl_main_frame.setVisibility(View.INVISIBLE);
                rl_photo_lab_click.setVisibility(View.VISIBLE);
                break;

            case R.id.img_yes:
                hideAllViews();
                rl_photo_lab_click.setVisibility(View.INVISIBLE);
                rl_main_frame.setVisibility(View.VISIBLE);
                break;

            case R.id.rl_bg_click:
                rl_bg.setVisibility(View.VISIBLE);
                rl_main_frame.setVisibility(View.INVISIBLE);
                break;

            case R.id.img_done:
                rl_bg.setVisibility(View.INVISIBLE);
                rl_main_frame.setVisibility(View.VISIBLE);
                break;

            case R.id.rl_blur:
                rl_seek_bar.setVisibility(View.VISIBLE);
                rl_main_frame.setVisibility(View.INVISIBLE);
                break;

            case R.id.img_done_seek_bar:
                rl_seek_bar.setVisibility(View.INVISIBLE);
                rl_main_frame.setVisibility(View.VISIBLE);
                break;

            case R.id.rl_save:
                // The capture is taken with no sticker in edit mode.
                resetFocousofStiker();
                View screenShot = findViewById(R.id.rl_screen_shot);
                screenShot.setDrawingCacheEnabled(true);
                // createBitmap copies the drawing cache before caching is turned off, because
                // turning it off releases the cached bitmap.
                Bitmap bitmap = Bitmap.createBitmap(screenShot.getDrawingCache());
                screenShot.setDrawingCacheEnabled(false);

                try {
                    // The file name is the time in whole seconds, for example 1700000000.jpg. Two
                    // saves in the same second reuse the same name, and the second one overwrites
                    // the first.
                    String str_file_name_ = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                    File file = store(bitmap, str_file_name_ + ".jpg", getMainDirectoryName(this));
                    Log.d("Tag", String.valueOf(file));
                    // The share screen reads the saved path from this static field, not from the
                    // intent. The editor finishes right after starting it.
                    TextConstants.str_file_path = String.valueOf(file);
                    startActivityForResult(new Intent(this, GPArtsShareActivity.class), 37);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure during the save, including the IOException thrown by store,
                    // leaves the editor open and shows only a toast.
                    Toast.makeText(this, "Image not saved..", Toast.LENGTH_SHORT).show();
                }

                break;


            case R.id.rl_color:
                LoadColor();
                break;

            case R.id.rl_gallery:
                requestPermission();
                break;

        }
    }

    private void LoadColor() {

        // Only the positive button applies a colour. Live selection and cancel do nothing, so
        // closing the dialog leaves the tint as it was.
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
        // ImageView.setColorFilter(int) uses SRC_ATOP mode, so the colour covers the opaque pixels
        // of the shape and leaves its transparent areas clear.
        img_image_front.setColorFilter(selectedColor);
    }

    public static File getMainDirectoryName(Context context) {
        // Same folder as in initBind. mkdir creates only this last level, so it relies on the
        // external storage root already existing.
        File mainDir = new File(Environment.getExternalStorageDirectory(), "Photo_lab_effect");

        //If File is not present create directory
        if (!mainDir.exists()) {
            if (mainDir.mkdir())
                Log.e("Create Directory", "Main Directory Created : " + mainDir);
        }
        return mainDir;
    }

    /**
     * Writes the bitmap as a JPEG at quality 85. If writing fails, it throws, so a returned File
     * holds the whole image.
     */
    public static File store(Bitmap bm, String fileName, File saveFilePath) throws IOException {
        File dir = new File(saveFilePath.getAbsolutePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(saveFilePath.getAbsolutePath(), fileName);
        // try-with-resources closes the stream whether compress succeeds or the IOException is
        // thrown. In the failure case an incomplete file may remain on disk.
        try (FileOutputStream fOut = new FileOutputStream(file)) {
            if (!bm.compress(Bitmap.CompressFormat.JPEG, 85, fOut)) {
                throw new IOException("Image not written: " + file);
            }
            fOut.flush();
        }
        return file;
    }

    private void requestPermission() {
        // On Marshmallow and later the permission is requested at runtime and the picker opens
        // from onRequestPermissionsResult. Older versions grant it at install time, so the picker
        // opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
        } else {
            pickImage();
        }
    }

    private void pickImage() {
        try {
            // Opens the media picker for external images. If no app can handle the intent, the
            // exception is caught and only logged.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // The request code is handled in onActivityResult to load the picked image.
            startActivityForResult(intent, TextConstants.PICK_IMAGE_REQUEST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBrushEffects() {
        // The shape ids are appended in array order, so adapter position n maps to shape[n]
        // through arrayList.
        for (int mShape : shape) {
            arrayList.add(mShape);
        }

        MagicBurshAdapter magicBurshAdapter = new MagicBurshAdapter(GPArtsEditActivity.this, arrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GPArtsEditActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyler_view_photo_lab.setItemAnimator(new DefaultItemAnimator());
        recyler_view_photo_lab.setLayoutManager(linearLayoutManager);
        recyler_view_photo_lab.setAdapter(magicBurshAdapter);


        ItemClickSupport.addTo(recyler_view_photo_lab)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        hideAllViews();
                        // The chosen shape replaces the front image. A colour filter set earlier
                        // stays on the ImageView and tints the new shape too.
                        img_image_front.setImageBitmap(BitmapFactory.decodeResource(getResources(), arrayList.get(position)));
                    }
                });
    }

    public void hideAllViews() {

    }


    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Back first closes whichever panel is open, checked in this order: photo lab, backdrop,
        // seek bar. The activity finishes only when none of them is visible.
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
     * A null bitmap is ignored. Otherwise a new full-size sticker is added to the capture layer,
     * recorded in mViews and made the only sticker in edit mode. Any exception during setup is
     * swallowed, and the sticker may then be only partly added.
     */
    public void initBitmapofStiker(Bitmap stickerbit) {
        if (stickerbit != null) {
            try {
                final StickerView stickerView = new StickerView(this);
                stickerView.setBitmap(stickerbit);
                stickerView.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        // The sticker is removed from both the list and the layout. mCurrentView
                        // may still point to it, and the later setInEdit(false) calls on it are
                        // harmless.
                        mViews.remove(stickerView);
                        rl_screen_shot.removeView(stickerView);
                    }

                    @Override
                    public void onEdit(StickerView stickerView2) {
                        // mCurrentView is non-null here because setCurrentEdit sets it when any
                        // sticker is added through this method.
                        mCurrentView.setInEdit(false);
                        mCurrentView = stickerView2;
                        mCurrentView.setInEdit(true);
                    }

                    @Override
                    public void onTop(StickerView stickerView2) {
                    }
                });

                // The sticker view covers the capture area, and being a child of rl_screen_shot
                // puts it in the saved image.
                rl_screen_shot.addView(stickerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));

                mViews.add(stickerView);
                setCurrentEdit(stickerView);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Keeps one sticker in edit mode at a time by turning off the previous one before turning on
     * the new one.
     */
    private void setCurrentEdit(StickerView stickerView) {
        try {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            mCurrentView = stickerView;
            stickerView.setInEdit(true);
        }catch (Exception ignored){}
    }

    public void resetFocousofStiker() {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TextConstants.PICK_IMAGE_REQUEST:
                    if (data != null && data.getData() != null) {
                        try {
                            // The picked image replaces the shared gallery bitmap, so later
                            // seek-bar changes blur the new image. The blurred layer is rebuilt at
                            // the current radius. On an IOException the previous image stays.
                            TextConstants.gallery_bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                            updateBitmap(Blur.fastblur(getApplicationContext(),TextConstants.gallery_bitmap,current_raduis));
                            loadFrontBitmap(TextConstants.gallery_bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                case TextConstants.REQ_CODE_TEXT:
                    // Text comes back as an image file path. A path that cannot be decoded gives a
                    // null bitmap and adds nothing. Only a result without the text_path key falls
                    // through to the sticker step below.
                    if (data != null && data.getExtras() != null && data.getExtras().containsKey(TextConstants.text_path)) {
                        String text_path = data.getStringExtra(TextConstants.text_path);
                        if (text_path != null && text_path.length() != 0) {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeFile(text_path);
                                if (bitmap != null) {
                                    Log.d("Tag", ".............." + bitmap.getHeight());
                                    initBitmapofStiker(bitmap);
                                }
                                return;
                            } catch (Exception e) {
                                return;
                            }
                        }
                        return;
                    }
                    break;
                // Sticker results carry no data in the intent. The bitmap is read from
                // TextConstants.sticker after the switch.
                case TextConstants.REQ_CODE_STICKER:
                    break;
                default:
                    return;
            }
            // Reached for stickers and for text results without a text path
            if (TextConstants.sticker != null) {
                initBitmapofStiker(TextConstants.sticker);
            }
        }
    }

    private void loadFrontBitmap(Bitmap gallery_image_bitamp) {
    }


    /**
     * Scales both sides by the same factor so the longer side becomes maxImageSize. For example,
     * 2000x1000 with a maximum of 500 gives a ratio of min(0.25, 0.5) = 0.25, so the result is
     * 500x250. Smaller images are scaled up: 200x100 gives a ratio of 2.5, so the result is also
     * 500x250.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                   boolean filter) {
        float ratio = Math.min(
                maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        return Bitmap.createScaledBitmap(realImage, width,
                height, filter);
    }
}
