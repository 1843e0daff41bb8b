/*
 * Three JVM-field strings: a widget's type, its name and downUrl.
 */
package com.midelor.manager

import androidx.annotation.Keep

@Keep
data class WidgetApplyInfo(@JvmField val widgetType:String,@JvmField val widgetName:String,@JvmField val downUrl:String)
