/*
 * Tests BaseRecyclerAdapter used behind a WrapperAdapter with one header. setUp builds an adapter
 * of three rows, a, b and c, on a stock one-text layout and wraps it, so wrapper positions are one
 * higher than data indexes. One test lays out a real RecyclerView and checks that clicks report
 * the data index and entity, not the list position. The other checks that the adapter's load-more
 * notifications arrive at wrapper positions.
 */
package com.ixlefen.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixlefen.base.entity.BaseEntity;
import com.ixlefen.lib.widget.adapter.WrapperAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    /**
     * A minimal entity whose name identifies its row in the recorded events.
     */
    static class Row extends BaseEntity {
        final String name;

        Row(String name) {
            this.name = name;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The listener and observer calls in order, which each test compares against its expected
     * list.
     */
    private final List<String> events = new ArrayList<String>();
    private BaseRecyclerAdapter<Row> adapter;
    private WrapperAdapter wrapper;

    @Before
    public void setUp() {
        adapter = new BaseRecyclerAdapter<Row>() {
            @Override
            public int getItemLayoutId(int itemType) {
                // Every item type uses the same framework layout, so no app resources are needed.
                return android.R.layout.simple_list_item_1;
            }
        };
        adapter.setData(Arrays.asList(new Row("a"), new Row("b"), new Row("c")));
        // As in BaseListFragment: the list shows the adapter through a wrapper with a header.
        wrapper = new WrapperAdapter(adapter);
        // The header takes wrapper position 0, so data index i is list child i + 1.
        wrapper.addHeaderView(new TextView(context));
    }

    @Test
    public void clicksReachTheListenerWithTheDataIndexAndEntity() {
        adapter.setItemListener(new OnItemEventListener<Row>() {
            @Override
            public void onItemClick(View v, int position, Row entity) {
                events.add(position + entity.name);
            }

            @Override
            public boolean onItemLongClick(View v, int position, Row entity) {
                events.add("long " + position + entity.name);
                return true;
            }
        });
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(wrapper);
        // Measuring and laying out at 480x800 makes the RecyclerView create and bind its children;
        // until then it has none to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // Child 2 is data index 1, row b, which gives "1b".
        list.getChildAt(2).performClick();
        // The true returned by onItemLongClick must come back through the adapter as a handled
        // long click.
        assertTrue(list.getChildAt(3).performLongClick());
        assertEquals(Arrays.asList("1b", "long 2c"), events);
    }

    @Test
    public void innerChangesArePostedBelowTheHeaders() {
        wrapper.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                events.add("removed " + positionStart);
            }
        });
        // With three rows and one header, the load-more row is inner position 3, which is wrapper
        // position 4.
        adapter.showLoadMore();
        adapter.hideLoadMore();
        assertEquals(Arrays.asList("inserted 4", "removed 4"), events);
        // Once the load-more row is hidden, the count is back to one header plus three rows.
        assertEquals(4, wrapper.getItemCount());
    }
}
