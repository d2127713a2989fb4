/*
 * Renders each Horario as a list row showing its time text and company name, with a warning icon
 * when the entry has extra information. A row is inflated only when the list offers no recycled
 * view, and its child views are cached in a ViewHolder stored as the row's tag so reuse skips the
 * lookups.
 */
package com.soldenix.glatz.pomerodebus.view.arrayadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldenix.glatz.pomerodebus.R;
import com.soldenix.glatz.pomerodebus.model.Horario;

import java.util.List;

public class HorarioArrayAdapter extends ArrayAdapter<Horario> {
    private final Context context;
    /**
     * The same list passed to the superclass; getView reads each row's data from it by position.
     */
    private final List<Horario> horarios;

    static class ViewHolder {
        public ImageView ivMaisInfo;
        public TextView tvDescricao;
    }

    public HorarioArrayAdapter(Context context, List<Horario> horarios) {
        super(context, R.layout.row_list_horario, horarios);
        this.context = context;
        this.horarios = horarios;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // A recycled row already carries its ViewHolder tag from when it was inflated, so only new
        // rows need the lookups.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.row_list_horario, parent, false);
            // Configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvDescricao = (TextView) rowView.findViewById(R.id.tvDescricao);
            viewHolder.ivMaisInfo = (ImageView) rowView.findViewById(R.id.ivInfo);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        holder.tvDescricao.setText(horarios.get(position).getsHorario() + " - "
                + horarios.get(position).getNomeEmpresa());
        // The transparent image is set explicitly so a recycled row does not keep the warning icon
        // of the item it showed before; getMaisInfo must not return null here.
        if (horarios.get(position).getMaisInfo().isEmpty())
            holder.ivMaisInfo.setImageResource(android.R.color.transparent);
        else
            holder.ivMaisInfo.setImageResource(R.drawable.ic_warning);

        return rowView;
    }
}
