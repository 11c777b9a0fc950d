/*
 * Binds leave records from a Firebase query into a RecyclerView list and opens the LeaveUpdate
 * screen for the tapped record. The base FirebaseRecyclerAdapter supplies the LeaveHelperClass
 * models described by the options. onCreateViewHolder inflates a request_items row, and
 * myViewHolder caches its views. onBindViewHolder then fills those views from each model and
 * attaches the tap handler.
 */
package com.raltedex.attendenceapp.HelperClasses;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.attendenceapp.R;
import com.raltedex.attendenceapp.admin.LeaveUpdate;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

public class RequestAdapter extends FirebaseRecyclerAdapter<LeaveHelperClass, RequestAdapter.myViewHolder> {
  
  public RequestAdapter(FirebaseRecyclerOptions<LeaveHelperClass> options) {
    super(options);
  }
  
  String str_leave_reason;
  
  String str_leave_user;
  
  String str_leave_type;
  /**
   * Runs on every bind, including when a recycled holder is reused for another row, so every text
   * view and the click listener are set again each time, replacing the previous row's values.
   */
  protected void onBindViewHolder(RequestAdapter.myViewHolder holder, final int position, final LeaveHelperClass model) {
    holder.leave_type.setText(model.getType());
    holder.leave_user.setText(model.getUsername());
    holder.leave_reason.setText(model.getReason());
    holder.leave_status.setText(model.getStatus());
    this.str_leave_type = holder.leave_type.getText().toString();
    this.str_leave_reason = holder.leave_reason.getText().toString();
    this.str_leave_user = holder.leave_user.getText().toString();
    // The listener captures this row's final model, so the intent carries the username, type and
    // reason the row had when it was bound; the status is not passed.
    holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            Intent intent = new Intent(view.getContext(), LeaveUpdate.class);
            intent.putExtra("leave_user", model.getUsername());
            intent.putExtra("leave_type", model.getType());
            intent.putExtra("leave_reason", model.getReason());
            view.getContext().startActivity(intent);
          }
        });
  }
  
  public myViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
    View view = LayoutInflater.from(group.getContext()).inflate(R.layout.request_items, group, false);
    return new myViewHolder(view);
  }
  
  class myViewHolder extends RecyclerView.ViewHolder {
    TextView leave_user;
    
    RelativeLayout relativeLayout;
    
    TextView leave_status;
    
    TextView leave_type;
    
    TextView leave_reason;
    
    /**
     * Looks up each child view once per holder so later binds do not search the row layout again.
     */
    public myViewHolder(View view) {
      super(view);
      this.leave_type = view.findViewById(R.id.leave_type);
      this.leave_reason = view.findViewById(R.id.leave_reason);
      this.leave_status = view.findViewById(R.id.leave_status);
      this.leave_user = view.findViewById(R.id.leave_user);
      this.relativeLayout = view.findViewById(R.id.layout_id);
    }
  }
}
