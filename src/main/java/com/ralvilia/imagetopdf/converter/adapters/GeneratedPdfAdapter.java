/*
 * Binds PDFListingModel rows (name, formatted size, created date) into pdf_display_layout. Item
 * taps, menu taps and long presses are forwarded with the bound position to a RecyclerItemClick.
 * dirList is the backing list. setData replaces it, and getData and getDirList return that same
 * reference, so changes callers make to it show on the next bind. selectedPdfList belongs to the
 * caller and is only read during binding, so the caller must notify after changing it. remove
 * deletes the file behind a row and drops the row: through the ContentResolver on Android Q and
 * later, through java.io.File below that.
 */
package com.ralvilia.imagetopdf.converter.adapters;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.helpers.AppCOnstants;
import com.ralvilia.imagetopdf.converter.helpers.Constant;
import com.ralvilia.imagetopdf.converter.interfaces.RecyclerItemClick;
import com.ralvilia.imagetopdf.converter.models.PDFListingModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Saved PDF listing. Rows whose model is in selectedPdfList show the check mark and a tinted
 * background, and hide the menu icon.
 */
public class GeneratedPdfAdapter extends RecyclerView.Adapter<GeneratedPdfAdapter.GeneratedPdf> {
    public ArrayList<PDFListingModel> selectedPdfList;
    public  Context context;
/**
 * The listener given to this adapter. Its holder class is an inner class and reads it directly.
 */
public RecyclerItemClick click;
  /**
   * The model most recently bound. It is overwritten on every bind, so it does not name any
   * particular visible row.
   */
  PDFListingModel item;
  /**
   * Path of the row most recently passed to remove.
   */
  String targetPath;
    /**
     * The constructor replaces this empty list with the caller's list, so the field holds the
     * caller's instance, not a copy.
     */
    public  ArrayList<PDFListingModel> dirList = new ArrayList<>();
    public GeneratedPdfAdapter(ArrayList<PDFListingModel> pdfList, ArrayList<PDFListingModel> selectedPdfList, final Context context, RecyclerItemClick recyclerItemClick) {
       this.dirList = pdfList;
        this.selectedPdfList = selectedPdfList;
        this.context = context;
        click = recyclerItemClick;
    }
    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or a ClassCastException is
     * thrown.
     */
    public void setData(List<PDFListingModel> list, boolean isRefresh) {
        this.dirList = (ArrayList<PDFListingModel>) list;
        notifyDataSetChanged();
    }

    public List<PDFListingModel> getData() {
        return this.dirList;
    }
    @Override
    public int getItemCount() {
        return this.dirList.size();
    }

    @NonNull
    @Override
    public GeneratedPdf onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.pdf_display_layout, parent, false);
        return new GeneratedPdf(v);
    }
    public ArrayList<PDFListingModel> getDirList() {
        return dirList;
    }

    @Override
    public void onBindViewHolder(@NonNull GeneratedPdf holder, int position) {
        item = this.dirList.get(position);
        holder.pdfname.setText(item.getPdf_name());
        holder.pdfdate.setText(item.getPdf_date());
        holder.pdfsize.setText(AppCOnstants.getSize(item.getPdf_sizeL()));
        // This replaces the text set from getPdf_date two lines up with the created time in the
        // pattern dd MMM yyyy.
        holder.pdfdate.setText(AppCOnstants.getFormattedDate(item.getCreatedTime(),"dd MMM yyyy"));
        // contains relies on PDFListingModel.equals to decide whether this row counts as selected.
        if (this.selectedPdfList.contains(this.dirList.get(position))) {
            holder.check.setVisibility(View.VISIBLE);
            holder.menu.setVisibility(View.GONE);
            holder.pdf.setBackgroundColor(context.getResources().getColor(R.color.halfTransparentBackground));

        }
        else {
            holder.check.setVisibility(View.GONE);
            holder.menu.setVisibility(View.VISIBLE);
            holder.pdf.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }

    }
    /**
     * position must lie in 0..size-1 of dirList. getData() is dirList itself, so each removal
     * changes the adapter's data directly, ahead of notifyItemRemoved.
     */
    public void remove(int position) {
        targetPath = getData().get(position).getPdf_path();
        // On Android Q and later the stored path is parsed as a content Uri and deleted through
        // the ContentResolver. The row is dropped right after that delete call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri deleteUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = context.getContentResolver();
            contentResolver.delete(Uri.parse(getData().get(position).getPdf_path()),null,null);

            getData().remove(position);
            notifyItemRemoved(position);
        } else {

            File file = new File(targetPath);
            try {
                // Below Q the row goes only if the file is deleted. A missing file, or one that
                // cannot be deleted, shows a toast and leaves the row in place.
                if (file.exists() && file.delete()) {
                    getData().remove(position);
                    // Constant.refreshFiles is given the deleted file once the row is gone and
                    // before RecyclerView is notified.
                    Constant.refreshFiles(context,file);
                    notifyItemRemoved(position);

                } else {
                    Toast.makeText(context,"File can't be deleted.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // An exception from file access, such as a SecurityException, is printed and the
                // row stays in the list.
                e.printStackTrace();
            }
        }
    }
    /**
     * Looks up each view by id once, when the holder is created. Listeners pass on
     * getBindingAdapterPosition as it is, which can be RecyclerView.NO_POSITION (-1) while the row
     * is being removed.
     */
    public  class GeneratedPdf extends RecyclerView.ViewHolder {
        RelativeLayout pdf;
        ImageView pdflogo,menu,check;
        TextView pdfname,pdfsize,pdfdate;

        public GeneratedPdf(@NonNull View itemView) {
            super(itemView);
            pdf=itemView.findViewById(R.id.pdf);
            pdflogo=itemView.findViewById(R.id.pdf_logo);
            menu=itemView.findViewById(R.id.menu);
            check=itemView.findViewById(R.id.check);
            pdfname=itemView.findViewById(R.id.pdfname);
            pdfsize=itemView.findViewById(R.id.pdfsize);
            pdfdate=itemView.findViewById(R.id.date);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click.onItemClicked(getBindingAdapterPosition());
                }
            });
            menu.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    click.onMenuClicked(getBindingAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    click.onLongClick(getBindingAdapterPosition());

                    // Returning true consumes the long press, so the item's click listener does
                    // not also fire for the same gesture.
                    return true;
                }
            });

        }
    }
}
