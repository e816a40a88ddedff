package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cd.GrowMoreIntradayTipsTest.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the ChipNavigationBar library's bottom bar (not served); a small working one.
 * It shows one chip per item of the menu named by its cnb_menuResource attribute, marks the
 * selected chip (bold text on a tinted background), and a tap selects a chip and calls the
 * listener with the item id.
 */
public class ChipNavigationBar extends LinearLayout {

    /** Called with the id of the menu item that was selected. */
    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    private static final int SELECTED_BACKGROUND = 0x225367FF;

    private final Map<Integer, TextView> chips = new LinkedHashMap<>();
    private OnItemSelectedListener listener;
    private int selectedId = -1;

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ChipNavigationBar);
        int menuRes = attributes.getResourceId(R.styleable.ChipNavigationBar_cnb_menuResource, 0);
        attributes.recycle();
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                addChip(menu.getItem(i));
            }
        }
    }

    private void addChip(MenuItem item) {
        int id = item.getItemId();
        TextView chip = new TextView(getContext());
        chip.setText(item.getTitle());
        chip.setGravity(Gravity.CENTER);
        chip.setTextSize(12);
        // A 20dp icon above the title, so that both fit in the bar's height.
        int pad = Math.round(4 * getResources().getDisplayMetrics().density);
        Drawable icon = item.getIcon();
        if (icon != null) icon.setBounds(0, 0, pad * 5, pad * 5);
        chip.setCompoundDrawables(null, icon, null, null);
        chip.setPadding(pad, pad, pad, pad);
        chip.setOnClickListener(view -> v(id, true, true));
        addView(chip, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        chips.put(id, chip);
        mark(chip, id == selectedId);
    }

    private static void mark(TextView chip, boolean selected) {
        chip.setSelected(selected);
        chip.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        chip.setBackgroundColor(selected ? SELECTED_BACKGROUND : Color.TRANSPARENT);
    }

    /**
     * Selects (or deselects) the item with this id; a selection calls the listener when
     * dispatch is true and a listener is set.
     */
    public void v(int id, boolean selected, boolean dispatch) {
        if (selected) {
            selectedId = id;
        } else if (selectedId == id) {
            selectedId = -1;
        }
        for (Map.Entry<Integer, TextView> chip : chips.entrySet()) {
            mark(chip.getValue(), chip.getKey() == selectedId);
        }
        if (selected && dispatch && listener != null) {
            listener.onItemSelected(id);
        }
    }

    /** The id of the selected item, or -1 when none is selected. */
    public int getSelectedItemId() {
        return selectedId;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
