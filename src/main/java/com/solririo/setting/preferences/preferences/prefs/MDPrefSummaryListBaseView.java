/*
 * Base class for preference rows that pick one choice from a list of entries defined in XML.
 * initAttributes reads the titles, icon array, summaries, values, highlight colour and flags.
 * loadItems then turns these parallel arrays into ListItem objects, which the adapter from
 * createDialogView shows in the dialog's RecyclerView. setValue maps a stored string to
 * selectedIndex, the summary and the widget icon. When the dialog closes with result -1, onDismiss
 * shows and saves the entry at selectedIndex. entryValues must be at least as long as entries,
 * because loadItems indexes it for every entry.
 */
package com.solririo.setting.preferences.preferences.prefs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.ListAdapter2;
import unnamed.ListItem;
import kotlin.jvm.functions.Function1;
import unnamed.PrefStyleables;

public class MDPrefSummaryListBaseView extends MDPrefDialogView {

    /**
     * Row layout for list items; MDPrefSpinnerView replaces it before building its popup.
     */
    public int itemLayout = R.layout.pref_layout_summary_listview_row;
    /**
     * Index of the current choice in entries and entryValues. It stays 0 until setValue finds a
     * match.
     */
    public int selectedIndex;
    public ArrayList selectedItems;
    public boolean multiSelect;
    public int[] entryIconIds;
    public Drawable[] entryIcons;
    public CharSequence[] entrySummaries;
    public CharSequence[] entries;
    public int highlightColor;
    public boolean hasHighlightColor;
    public ArrayList items;
    public ListAdapter2 adapter;
    public CharSequence[] entryValues;
    /**
     * Strings that mark items as selected, kept so loadItems can apply them again after a rebuild.
     */
    public String[] selectedValues = null;

    public MDPrefSummaryListBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MDPrefSummaryListBaseView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    public final void loadItems() {
        if (this.items == null)
        {
            this.items = new ArrayList();
        }
        else
        {
            // The list is cleared rather than replaced, so anything holding this reference sees
            // the rebuilt items.
            this.items.clear();
        }

        if (entries == null) {
            return;
        }

        for(int i = 0; i < this.entries.length; ++i) {
            String title = this.entries[i].toString();
            // summaries and icons may be shorter than entries; a missing summary becomes "" and a
            // missing icon becomes null.
            String summary = (this.entrySummaries != null && this.entrySummaries.length > i)
                    ? this.entrySummaries[i].toString() : "";

            String value = entryValues[i].toString();
            if (this.entryIconIds != null && this.entryIconIds.length > i) {
                int iconId = this.entryIconIds[i];
            }

            Drawable icon = (this.entryIcons != null && this.entryIcons.length > i) ?
                    this.entryIcons[i] : null;

            this.items.add(new ListItem(title, summary, value, icon));
        }

        // Applies the saved selection to the freshly built items.
        this.setSelectedValues(selectedValues);
    }

    public final void setSelectedValues(String[] newValues) {
        this.selectedValues = newValues;
        // A null array leaves every item's flag as it was. Otherwise each item is selected only if
        // some string equals its title, so {"A"} selects just the item titled A.
        if (this.items != null && newValues != null) {
                for (ListItem item : (ArrayList<ListItem>) this.items) {
                    item.selected = false;

                    for(String newVal:newValues){
                        if (TextUtils.equals(newVal, item.title)) {
                            item.selected = true;
                            break;
                        }
                    }
                }

                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
            }
        }

    /**
     * Narrows the choices to the given values; each keeps the title it had among the layout's
     * entries (a value the layout does not list shows as itself).
     */
    public final void setEntries(CharSequence[] values) {
        // With entryValues {"a","b"} and entries {"Alpha","Beta"}, passing {"b","c"} gives the
        // titles {"Beta","c"}.
        CharSequence[] titles = new CharSequence[values.length];
        for (int i = 0; i < values.length; i++) {
            titles[i] = values[i];
            if (entryValues != null && entries != null) {
                for (int j = 0; j < entryValues.length && j < entries.length; j++) {
                    if (TextUtils.equals(entryValues[j], values[i])) {
                        titles[i] = entries[j];
                        break;
                    }
                }
            }
        }
        entries = titles;
        entryValues = values;
        // loadItems rebuilds the items from the new arrays, then setValue finds the stored value
        // again in the narrowed list so that selectedIndex and the summary match it.
        loadItems();
        setValue(value);
    }

    public void setWidgetIcon(Drawable d)
    {
        ImageView icon = (ImageView) widgetFrame.findViewById(R.id.widgetIcon);
        if (icon != null && d != null)
        {
            icon.setImageDrawable(d);
        }
    }


    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The adapter belonged to the closed dialog's RecyclerView; createDialogView makes a new
        // one next time.
        adapter = null;
        // Only a result of -1 applies the choice; any other result keeps the stored value and the
        // summary.
        if (this.dialogResult == -1) {
            if (entries != null && entries.length > this.selectedIndex) {
                setSummary(summary = entries[this.selectedIndex]);
                if (this.entryIcons != null && this.entryIcons.length > this.selectedIndex) {
                    // The icon is set only when entryIcons has an element at selectedIndex.
                    setWidgetIcon(this.entryIcons[selectedIndex]);
                }
                // The value is saved rather than the title, so stored data matches entryValues.
                saveValue(entryValues[this.selectedIndex], key);
            }
        }
    }

    @Override
    public void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, PrefStyleables.SUMMARY_LIST);
        a.getIndexCount();

        // Only 0 falls back to the list dialog layout, so a layout set by the base class or XML is
        // kept.
        if (layoutRes == 0) {
            layoutRes = R.layout.md_dialog_summary_list;
        }

        if (a.hasValue(1)) {
            entries = a.getTextArray(1);
        }


        if (a.hasValue(2)) {
            // -1 marks a missing resource id. The referenced array lists drawables in entry order.
            int iconsRes = a.getResourceId(2, -1);
            if (iconsRes != -1) {
                TypedArray ta2 = a.getResources().obtainTypedArray(iconsRes);
                entryIconIds = new int[ta2.length()];
                entryIcons = new Drawable[ta2.length()];

                for(int i = 0; i < ta2.length(); ++i) {
                    entryIconIds[i] = ta2.getResourceId(i, -1);

                    // If a drawable lookup fails, that slot stays null and the row shows no icon
                    // for that entry.
                    try {
                        entryIcons[i] = this.getContext().getResources().getDrawable(entryIconIds[i]);
                    } catch (Exception e) {
                        // Ignored.
                    }
                }

                ta2.recycle();
            }
        }

        if (a.hasValue(3)) {
            entrySummaries = a.getTextArray(3);
        }

        if (a.hasValue(4)) {
            entryValues = a.getTextArray(4);
        }

        if (a.hasValue(5)) {
            hasHighlightColor = true;
            highlightColor = a.getColor(5, 0);
        }

        // Unless the flag at index 7 is true, the positive button text is cleared.
        if (!a.getBoolean(7, false)) {
            positiveText = null;
        }


        multiSelect = a.getBoolean(6, false);
        a.recycle();
        if (entryIconIds != null && entryIconIds.length > 0) {
            this.widgetLayoutRes = R.layout.md_pref_widget_icon;
        }

        // Items are built only after all arrays are read, so setValue and the dialog see complete
        // data.
        this.loadItems();
    }


    @Override
    public final void setValue(Object value) {
        this.value = value;
        if (value instanceof String) {
            this.value = (String)value;
            // A value that is not in entryValues leaves selectedIndex, the summary and the icon
            // unchanged.
            int i = 0;

            for(; i < this.entryValues.length; ++i) {
                if (TextUtils.equals(this.entryValues[i], (CharSequence)this.value)) {
                    this.selectedIndex = i;
                    if (this.entryIcons != null && this.entryIcons.length > i) {
                        setWidgetIcon(this.entryIcons[i]);
                    }

                    // The entry title wins; the summary is used only when entries has no element
                    // at that index.
                    if (this.entries != null && this.entries.length > this.selectedIndex) {
                        this.setSummary(this.entries[i]);
                    } else if (this.entrySummaries != null && this.entrySummaries.length > this.selectedIndex) {
                        this.setSummary(this.entrySummaries[i]);
                    }
                    break;
                }
            }
        }

    }

    @Override
    public final Function1 createDialogView(View rootView) {
        if (rootView != null) {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);
            if (recyclerView != null)
            {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new ListAdapter2(this);
                recyclerView.setAdapter(adapter);
            }
        }
        return null;
    }

}
