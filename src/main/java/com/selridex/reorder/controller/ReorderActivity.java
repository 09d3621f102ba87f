/*
 * An abstract screen lists a subclass's items and lets the user reorder them by dragging a row or
 * tapping its up and down buttons. onCreate loads the items once through loadItems, then attaches
 * the adapter and a drag helper to the same RecyclerView. Both the drag helper and the buttons
 * call move. move reorders the shared items list in place, notifies the adapter, saves the order
 * through saveItems and sets the result. The up/home action only finishes the screen.
 */
package com.selridex.reorder.controller;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;

import java.util.Collections;
import java.util.List;

import app.binding.ReorderBinding;

/**
 * A list the user puts in order, by dragging a row or with its up and down buttons. Every move is
 * stored at once, and from the first move the screen's result is RESULT_OK.
 */
public abstract class ReorderActivity<T> extends AppCompatActivity {

    private ReorderBinding binding;
    /**
     * The one list that the adapter and move share; it must be loaded before the RecyclerView asks
     * for rows, and move changes it in place.
     */
    private List<T> items;

    /** The items in their stored order. */
    protected abstract List<T> loadItems();

    /** Stores the items in the given order. */
    protected abstract void saveItems(List<T> items);

    protected abstract String titleOf(T item);

    protected abstract String subtitleOf(T item);

    protected abstract int getScreenTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReorderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.orderToolbar.setTitle(getScreenTitle());
        setSupportActionBar(binding.orderToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        items = loadItems();
        binding.reorderList.setLayoutManager(new LinearLayoutManager(this));
        binding.reorderList.setAdapter(adapter);
        // Rows can only be dragged up or down. The swipe directions are 0, so onSwiped is never
        // called.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // Returning true tells the helper the move was done; move itself notifies the
                // adapter.
                move(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(binding.reorderList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Moves the item at from to position to, stores the new order and marks the result changed. */
    void move(int from, int to) {
        // getAdapterPosition gives -1 once a row has left the adapter. Up on the first row asks
        // for -1, and down on the last asks for size. Each of these, and a move to the same place,
        // returns without any change.
        if (from == to || from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return;
        }
        // Adjacent swaps shift one item and keep the others in order: from 1 to 3 in [A,B,C,D]
        // gives [A,C,B,D], then [A,C,D,B].
        if (from < to) {
            for (int i = from; i < to; i++) Collections.swap(items, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap(items, i, i - 1);
        }
        adapter.notifyItemMoved(from, to);
        // Both end rows are rebound, because their enabled up and down buttons depend on their
        // positions.
        adapter.notifyItemChanged(from, Boolean.TRUE);
        adapter.notifyItemChanged(to, Boolean.TRUE);
        saveItems(items);
        setResult(Activity.RESULT_OK);
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reorder_row, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            T item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.reorderRowTitle)).setText(titleOf(item));
            String subtitle = subtitleOf(item);
            TextView subtitleView = holder.itemView.findViewById(R.id.reorderRowSubtitle);
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
            View up = holder.itemView.findViewById(R.id.reorderMoveUp);
            View down = holder.itemView.findViewById(R.id.reorderMoveDown);
            // The first row cannot move up and the last cannot move down.
            up.setEnabled(position > 0);
            down.setEnabled(position < items.size() - 1);
            up.setOnClickListener(v -> {
                // The position is read at click time rather than captured when bound, because
                // moves shift rows without rebinding all of them.
                int p = holder.getAdapterPosition();
                move(p, p - 1);
            });
            down.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                move(p, p + 1);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };
}
