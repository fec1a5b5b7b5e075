package app.tabfour.level;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfour.model.LeveLBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * One banner page per V level. Type "1" (the current level) shows its name, next level, progress and
 * update time and is selected; "2" (a level below) and "3" (a level above, shown dimmed) show the level id.
 */
public class LevelBannerAdapter extends BannerAdapter<LeveLBean, LevelBannerAdapter.LevelHolder> {

    public LevelBannerAdapter(List<LeveLBean> datas) {
        super(datas);
    }

    /**
     * Keeps the given list itself (the library copies it), so pages follow the caller's list as it fills,
     * as LevelVFragment expects.
     */
    @Override
    public void setDatas(List<LeveLBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public LevelHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new LevelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level_banner, parent, false));
    }

    @Override
    public void onBindView(LevelHolder holder, LeveLBean data, int position, int size) {
        boolean current = "1".equals(data.type);
        holder.tvLevel.setText(current ? data.currentLevelName : String.valueOf(data.levelId));
        holder.tvNextLevel.setText(current ? data.nextLevelName : "");
        holder.tvProgress.setText(current ? data.progressBar : "");
        holder.tvTime.setText(current ? data.updateTime : "");
        holder.itemView.setSelected(current);
        holder.itemView.setAlpha("3".equals(data.type) ? 0.5f : 1f);
    }

    public static class LevelHolder extends RecyclerView.ViewHolder {
        final TextView tvLevel;
        final TextView tvNextLevel;
        final TextView tvProgress;
        final TextView tvTime;

        LevelHolder(View view) {
            super(view);
            tvLevel = view.findViewById(R.id.tvLevel);
            tvNextLevel = view.findViewById(R.id.tvNextLevel);
            tvProgress = view.findViewById(R.id.tvProgress);
            tvTime = view.findViewById(R.id.tvTime);
        }
    }
}
