package app.promotion.share;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Host of PromotionShareFragment for the product whose id comes in the extra "id".
 */
public class PromotionShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, PromotionShareFragment.newInstance(getIntent().getStringExtra("id")))
                    .commit();
        }
    }
}
