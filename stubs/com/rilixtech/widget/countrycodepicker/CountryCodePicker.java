package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.cd.GrowMoreIntradayTipsTest.R;

/**
 * Stand-in for the CountryCodePicker library's widget (not served); a small working one. It
 * shows the selected phone code ("+91"), starting at its ccp_defaultCode attribute (91 if
 * absent); a tap offers a short list of countries and a pick is reported to the listener.
 */
public class CountryCodePicker extends TextView {

    /** Called when the user picks a country. */
    public interface a {
        void onCountrySelected(b.h.a.a.a country);
    }

    private static final b.h.a.a.a[] COUNTRIES = {
            new b.h.a.a.a("India", "91"),
            new b.h.a.a.a("United States", "1"),
            new b.h.a.a.a("United Kingdom", "44"),
            new b.h.a.a.a("Australia", "61"),
            new b.h.a.a.a("Canada", "1"),
            new b.h.a.a.a("Singapore", "65"),
            new b.h.a.a.a("United Arab Emirates", "971"),
    };

    private final String defaultCode;
    private a listener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CountryCodePicker);
        defaultCode = String.valueOf(attributes.getInt(R.styleable.CountryCodePicker_ccp_defaultCode, 91));
        attributes.recycle();
        setGravity(Gravity.CENTER_VERTICAL);
        setText("+" + defaultCode);
        setOnClickListener(view -> showChoices());
    }

    private void showChoices() {
        String[] labels = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            labels[i] = COUNTRIES[i].name + " (+" + COUNTRIES[i].b + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> select(COUNTRIES[which]))
                .show();
    }

    private void select(b.h.a.a.a country) {
        setText("+" + country.b);
        if (listener != null) {
            listener.onCountrySelected(country);
        }
    }

    /** The code the picker started at, without "+", e.g. "91". */
    public String getDefaultCountryCode() {
        return defaultCode;
    }

    public void setOnCountryChangeListener(a listener) {
        this.listener = listener;
    }
}
