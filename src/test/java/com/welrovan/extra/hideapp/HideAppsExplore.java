package com.welrovan.extra.hideapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.billing.PrimeActivityShow;
import launcher.novel.launcher.app.v2.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import unnamed.eg;
import unnamed.z92;
import unnamed.LauncherState;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class HideAppsExplore {
    @Test
    public void explore() throws Exception {
        TestHost.installApps();
        eg.testPurchases.add(new z92(new JSONObject("{\"productId\":\"novel_prime_feature_key\",\"purchaseState\":0}")));
        Robolectric.buildActivity(PrimeActivityShow.class).setup();
        Launcher launcher = TestHost.startLauncher();
        System.out.println("desktop before " + titles(launcher.getAllItemContainers()));
        while (shadowOf(launcher).getNextStartedActivity() != null) { }
        launcher.stateManager.goToState(LauncherState.OVERVIEW);
        shadowOf(Looper.getMainLooper()).idle();
        launcher.findViewById(R.id.all_app_menu_icon).performClick();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        System.out.println("popup " + popup);
        popup.getContentView().findViewById(R.id.hide_apps_item).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("started " + next + " " + (next != null ? next.getExtras() : null));
        org.robolectric.android.controller.ActivityController<HideAppsShowActivity> hc = Robolectric.buildActivity(HideAppsShowActivity.class, next).setup();
        HideAppsShowActivity hide = hc.get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("empty tip visible " + hide.emptyTipView.isShown());
        hide.findViewById(R.id.hide_app_edit_button).performClick();
        Intent choose = shadowOf(hide).getNextStartedActivityForResult().intent;
        System.out.println("chooser " + choose + " " + choose.getExtras());
        com.welrovan.extra.chose.ChooseActivity ca = Robolectric.buildActivity(com.welrovan.extra.chose.ChooseActivity.class, choose).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView rv = ca.findViewById(R.id.appList);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1200);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            System.out.println("row " + i + " " + ((android.widget.TextView) row.findViewById(R.id.title)).getText());
        }
        System.out.println("ruler " + ca.rulerView.letters);
        rv.getChildAt(1).performClick();
        ca.findViewById(R.id.done).performClick();
        System.out.println("finishing " + ca.isFinishing() + " " + shadowOf(ca).getResultCode() + " " + shadowOf(ca).getResultIntent());
        shadowOf(hide).receiveResult(choose, shadowOf(ca).getResultCode(), shadowOf(ca).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("hidden shown " + hide.hiddenAppInfos.size() + " tip " + hide.emptyTipView.getVisibility());
        System.out.println("drawer apps " + launcher.appsView.getAppsStore().getApps().size());
        System.out.println("desktop after " + titles(launcher.getAllItemContainers()));
        Launcher l2 = (Launcher) TestHost.startHome().get();
        System.out.println("desktop after restart " + titles(l2.getAllItemContainers()) + " drawer " + l2.appsView.getAppsStore().getApps().size());
        shot(hide.getWindow().getDecorView(), "target/hide.png");
        shot(ca.getWindow().getDecorView(), "target/choose.png");
    }

    static String titles(java.util.List<android.view.ViewGroup> cs) {
        StringBuilder sb = new StringBuilder();
        for (android.view.ViewGroup g : cs) {
            for (int i = 0; i < g.getChildCount(); i++) {
                Object t = g.getChildAt(i).getTag();
                sb.append(t instanceof unnamed.ItemInfo ? ((unnamed.ItemInfo) t).title : String.valueOf(t)).append(", ");
            }
        }
        return sb.toString();
    }

    static void shot(View root, String path) throws Exception {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        java.io.File f = new java.io.File(path);
        f.getParentFile().mkdirs();
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(f)) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
    }
}
