/*
 * Builds the share poster as a LinearLayout inflated from view_share_poster: a picture, the user's
 * head image and name, and a QR code drawn from a string. Callers fill it piece by piece through
 * the setters. Each setter touches only its own views. setQRCode sizes the code from the QR view's
 * layout width.
 */
package app.promotion.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfour.login.model.User;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import app.core.util.ImageLoader;

/**
 * Share poster: the picture on top, the user and the QR code of the share link below it.
 */
public class SharePosterView extends LinearLayout {
    private final LinearLayout llShare;
    private final ImageView ivImage;
    private final ImageView ivHead;
    private final TextView tvName;
    private final ImageView ivQRCode;

    public SharePosterView(Context context) {
        super(context);
        // Passing this as root attaches the layout's views to the poster, so the lookups below
        // search them.
        inflate(context, R.layout.view_share_poster, this);
        llShare = findViewById(R.id.llShare);
        ivImage = findViewById(R.id.ivImage);
        ivHead = findViewById(R.id.ivHead);
        tvName = findViewById(R.id.tvName);
        ivQRCode = findViewById(R.id.ivQRCode);
    }

    public void setUserInfo(User user) {
        // A null user leaves the name and head image as they were.
        if (user != null) {
            tvName.setText(user.name);
            ImageLoader.load(user.headPic, ivHead);
        }
    }

    public void setQRCode(String content) {
        // The QR view's layout width must be a fixed pixel size. MATCH_PARENT and WRAP_CONTENT are
        // negative constants and give no usable size.
        int size = ivQRCode.getLayoutParams().width;
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major fill: with size 200, module (3, 2) lands at index 2 * 200 + 3 =
                    // 403, matching the stride passed to setPixels.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            ivQRCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public void setImage(LinearLayout.LayoutParams params, String url) {
        ivImage.setLayoutParams(params);
        ImageLoader.load(url, ivImage);
    }

    public void setSLayoutParams(LinearLayout.LayoutParams params) {
        llShare.setLayoutParams(params);
    }
}
