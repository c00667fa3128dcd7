/*
 * Backs a grid with one image cell per entry of AppState.patterns, so the count, the items and the
 * positions used as ids all come from that shared array. Each cell, whether new or recycled, is
 * bound to its pattern and given a tap handler that starts EditorActivity through the adapter's
 * context.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.normerio.monogram.EditorActivity;
import com.normerio.monogram.R;

import util.AppState;

/**
 * Gallery cells, one per pattern thumbnail; a tap on a cell opens the editor.
 */
public class PatternGridAdapter extends BaseAdapter {
    private final Context context;

    public PatternGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return AppState.patterns.length;
    }

    @Override
    public Object getItem(int position) {
        return AppState.patterns[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; otherwise the item layout is inflated without being
        // attached, since the grid attaches the views it gets back. The layout's root must be an
        // ImageView, or the cast fails.
        ImageView cell = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.shape_recycler_item, parent, false));
        cell.setImageResource(AppState.patterns[position]);
        // Setting the listener on every bind replaces any listener left from the cell's earlier
        // use.
        cell.setOnClickListener(v -> context.startActivity(new Intent(context, EditorActivity.class)));
        return cell;
    }
}
