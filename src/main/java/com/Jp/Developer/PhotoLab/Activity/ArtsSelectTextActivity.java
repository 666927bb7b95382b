/*
 * onClick handles two buttons. Back finishes with RESULT_CANCELED. Done rejects blank text with a
 * toast and otherwise calls saveText. On a successful save it finishes with RESULT_OK and the
 * PNG's absolute path. On a write error it shows a toast and keeps the screen open, so the typed
 * text is not lost.
 */
package com.Jp.Developer.PhotoLab.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.Jp.Developer.PhotoLab.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns the typed text into a sticker: draws it on a transparent bitmap just large enough for
 * it, saves that as a PNG in the app's cache folder and hands the file's path back in the extra
 * TextConstants.text_path.
 */
public class ArtsSelectTextActivity extends AppCompatActivity implements View.OnClickListener {
    EditText edt_text;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_layout);
        edt_text = findViewById(R.id.edt_text);
        findViewById(R.id.btn_done).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // The caller gets no path extra on this branch, only the cancelled result.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_done:
                String text = edt_text.getText().toString();
                // Text made only of spaces counts as empty, so the screen stays open and no file
                // is written.
                if (text.trim().length() == 0) {
                    Toast.makeText(this, "Please type some text", Toast.LENGTH_SHORT).show();
                    break;
                }
                try {
                    File file = saveText(text);
                    setResult(RESULT_OK, new Intent().putExtra(TextConstants.text_path, file.getAbsolutePath()));
                    finish();
                } catch (IOException e) {
                    Toast.makeText(this, "The text could not be saved", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private File saveText(String text) throws IOException {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // The size is 48 scaled by screen density, so the text has the same physical size on every
        // screen.
        paint.setTextSize(48 * getResources().getDisplayMetrics().density);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Height is descent minus ascent, and ascent is negative: for example, an ascent of -45
        // and a descent of 12 give a 57-pixel-high bitmap. Width is the measured advance, which
        // also counts any leading or trailing spaces.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
                (int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
        // Putting the baseline at -ascent (45 in that example) puts the tallest glyph's top at row
        // 0 and leaves room for the descent below.
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        // The timestamp in the name gives each saved text its own file, so an earlier sticker's
        // path stays valid.
        File file = new File(getCacheDir(), "text_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream even when compress throws, and the IOException
        // still reaches onClick.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
