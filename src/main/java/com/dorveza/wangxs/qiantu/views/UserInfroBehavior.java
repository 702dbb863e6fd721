/*
 * CoordinatorLayout behavior that cross-fades a profile header as the AppBarLayout scrolls: while
 * the bar collapses, the attached child and the top user title fade in, the info row fades out,
 * and the spacer v_v grows from zero to 74dp.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.utils.DensityUtil;

public class UserInfroBehavior extends CoordinatorLayout.Behavior {

    public UserInfroBehavior() {
        super();
    }

    public UserInfroBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Only an AppBarLayout dependency triggers onDependentViewChanged.
        if (dependency instanceof AppBarLayout) {
            return true;

        }
        return false;
    }


    /**
     * 这里是关键代码 AppBarLayout每次滑动，就会回调这个方法
     */
    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        float offset = 0;
        float maxoffset;
        offset = dependency.findViewById(R.id.rl_cover).getHeight();
        int height = dependency.findViewById(R.id.rl_cover).getHeight();
        maxoffset = (float) height / 2 + dependency.findViewById(R.id.rl_info).getHeight();
        // y falls from above 1 when expanded to 0 when collapsed: with a 400px cover and a 100px
        // info row, maxoffset is 300, so dependency Y 0 gives about 1.67, Y -200 gives 1 and Y
        // -500 gives 0; only values below 0 are clamped.
        float y = (offset + dependency.getY()+ dependency.findViewById(R.id.rl_info).getHeight()) / maxoffset;

        if (y < 0) {
            y = 0;
        }
        child.setAlpha(1 - y);
        parent.findViewById(R.id.tv_top_user).setAlpha(1 - y);
        parent.findViewById(R.id.rl_info).setAlpha(y);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) dependency.findViewById(R.id.v_v).getLayoutParams();
        int i = Math.round(DensityUtil.dip2px(parent.getContext(), 74) * (1 - y));
        // 1 - y is negative while y is above 1, so the spacer height is floored at 0.
        params.height = i < 0 ? 0 : i;
        dependency.findViewById(R.id.v_v).setLayoutParams(params);
        dependency.findViewById(R.id.v_v).setAlpha(1 - y);
        return true;
    }
}
