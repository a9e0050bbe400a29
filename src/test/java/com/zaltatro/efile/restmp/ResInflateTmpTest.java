package com.zaltatro.efile.restmp;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.test.core.app.ApplicationProvider;
import com.zaltatro.efile.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

// temporary check by res (removed after the run)
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResInflateTmpTest {
    @Test
    public void inflateAll() throws Exception {
        List<String> names = Files.readAllLines(Paths.get("/tmp/res-work/inflate_names.txt"));
        ContextThemeWrapper ctx = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        FrameLayout parent = new FrameLayout(ctx);
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            if (n.trim().isEmpty()) continue;
            int id = R.layout.class.getField(n.trim()).getInt(null);
            try {
                LayoutInflater.from(ctx).inflate(id, parent, false);
                sb.append("OK   ").append(n).append('\n');
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                sb.append("FAIL ").append(n).append(": ").append(t).append(" / ").append(c).append('\n');
            }
        }
        for (String s : new String[]{"dialogNoBg", "DialogTheme", "ErrorDialog", "mydialog", "Theme_dialog"}) {
            int id = R.style.class.getField(s).getInt(null);
            try {
                new android.app.Dialog(ctx, id).show();
                sb.append("OK   style ").append(s).append('\n');
            } catch (Throwable t) { sb.append("FAIL style ").append(s).append(": ").append(t).append('\n'); }
        }
        String[] fmt = {"about_content", "settings_tv_time", "settings_tv_time2", "epg_subscribe_msg"};
        sb.append(String.format(ctx.getString(R.string.epg_subscribe_msg), 5L, "Ch", "Prog")).append('\n');
        sb.append(String.format(ctx.getString(R.string.settings_tv_time2), "a", "b", "c")).append('\n');
        sb.append(ctx.getString(R.string.nullstring).length()).append('\n');
        sb.append(ctx.getResources().getResourceName(2131230985)).append(' ').append(ctx.getResources().getResourceName(2131755929))
          .append(' ').append(ctx.getResources().getResourceName(2131689475)).append(' ').append(ctx.getString(2131755764)).append('\n');
        sb.append(ctx.getResources().getDrawable(2131230983).getClass()).append(' ').append(ctx.getResources().getDrawable(R.drawable.qr_logo).getClass()).append('\n');
        sb.append(android.graphics.BitmapFactory.decodeResource(ctx.getResources(), R.drawable.default_icon_2)).append('\n');
        sb.append(java.util.Arrays.toString(ctx.getResources().getStringArray(R.array.sort))).append('\n');
        Files.write(Paths.get("/tmp/res-work/inflate_result.txt"), sb.toString().getBytes());
    }
}
