/*
 * Tracks one checked id for the whole group and gives the same child listener to each RadioButton
 * added through addView, including buttons nested inside added ViewGroups. A newly checked button
 * first unchecks the previous one, then records its own id and notifies the listener. Unchecking
 * the recorded button resets the id to NO_ID.
 */
package com.ralvilia.imagetopdf.converter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

/**
 * A RadioGroup laid out as a RelativeLayout: the RadioButtons anywhere inside it form one group,
 * so checking one unchecks the one checked before, and the listener hears of each new check.
 */
public class RelativeRadioGroup extends RelativeLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RelativeRadioGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    /**
     * This is set only while uncheckCurrent unchecks the old button, so the child listener ignores
     * that change instead of clearing checkedId or notifying a second time.
     */
    private boolean protectFromCheckedChange = false;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        if (protectFromCheckedChange) {
            return;
        }
        if (isChecked) {
            uncheckCurrent();
            setCheckedId(button.getId());
        } else if (button.getId() == checkedId) {
            setCheckedId(View.NO_ID);
        }
    };

    public RelativeRadioGroup(Context context) {
        super(context);
    }

    public RelativeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The other public addView overloads of ViewGroup end in this one, so buttons added from
        // inflation and from code are both registered.
        super.addView(child, index, params);
        register(child);
    }

    /**
     * Joins every RadioButton in view's subtree to the group; a button already checked becomes
     * the checked one.
     */
    private void register(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // A button without an id gets a generated one, because checkedId and the findViewById
            // lookup identify buttons only by id.
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            if (button.isChecked()) {
                uncheckCurrent();
                setCheckedId(button.getId());
            }
            button.setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                register(group.getChildAt(i));
            }
        }
    }

    private void uncheckCurrent() {
        if (checkedId == View.NO_ID) {
            return;
        }
        // The old button is looked up by id each time. If it is not found or is not a RadioButton,
        // nothing is unchecked.
        View current = findViewById(checkedId);
        if (current instanceof RadioButton) {
            protectFromCheckedChange = true;
            ((RadioButton) current).setChecked(false);
            protectFromCheckedChange = false;
        }
    }

    /**
     * Notifies on every call, including with NO_ID after the checked button is unchecked.
     */
    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }
}
