package com.android.customization.picker.data.bean;

import androidx.annotation.Keep;

/**
 * One widget a theme sets up, as listed under "widget_cfgs" in the theme's
 * icon_color_adapter.json: the widget's type and name, and where its resource comes from (an
 * http link, or a file in the theme folder).
 */
@Keep
public final class WidgetApplyInfo {
    public String widgetType;
    public String widgetName;
    public String download_url;
}
