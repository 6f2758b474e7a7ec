package com.fenredor.junmeigongyuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio group whose buttons may sit inside rows of their own.
 */
public class SpanRadioGroup extends LinearLayout {

    public SpanRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static List<RadioButton> buttons(View view, List<RadioButton> found) {
        if (view instanceof RadioButton) {
            found.add((RadioButton) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** checks the button with this id and unchecks the others */
    public void check(int id) {
        for (RadioButton button : buttons(this, new ArrayList<RadioButton>())) {
            button.setChecked(button.getId() == id);
        }
    }

    /** the id of the checked button, or NO_ID */
    public int getCheckedRadioButtonId() {
        for (RadioButton button : buttons(this, new ArrayList<RadioButton>())) {
            if (button.isChecked()) {
                return button.getId();
            }
        }
        return NO_ID;
    }
}
