package com.zaltatro.efile.view.horizontal;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The horizontal rows of the home tabs: a click or focus on an item reaches the listeners with
 * that item's position, and the row follows its adapter's data.
 */
@RunWith(RobolectricTestRunner.class)
public class HListViewTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void clickAndFocusReportTheItemAndTheRowFollowsItsData() {
        List<String> titles = new ArrayList<>(Arrays.asList("A", "B", "C"));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(app, android.R.layout.simple_list_item_1, titles);
        HListView list = new HListView(app);
        list.setAdapter(adapter);
        List<Object> clicked = new ArrayList<>();
        List<Integer> selected = new ArrayList<>();
        list.setOnItemClickListener((parent, view, position, id) -> clicked.add(parent.getItemAtPosition(position)));
        list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                selected.add(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        android.view.ViewGroup row = (android.view.ViewGroup) list.getChildAt(0);
        assertEquals(3, row.getChildCount());
        row.getChildAt(2).performClick();
        assertEquals(Arrays.asList((Object) "C"), clicked);

        list.setSelection(1);
        assertEquals(1, list.getSelectedItemPosition());
        assertEquals(Arrays.asList(1), selected);

        titles.add("D");
        adapter.notifyDataSetChanged();
        assertEquals(4, row.getChildCount());
        row.getChildAt(3).performClick();
        assertEquals("D", clicked.get(1));
    }
}
