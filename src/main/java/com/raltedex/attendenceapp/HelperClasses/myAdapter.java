/*
 * Shows employee records from a Firebase query as rows of a RecyclerView. The base
 * FirebaseRecyclerAdapter feeds each UserHelperClass to onBindViewHolder. That method copies six
 * of the model's fields into the text views that myviewholder found in an inflated
 * activity_single_row layout.
 */
package com.raltedex.attendenceapp.HelperClasses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.attendenceapp.R;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

public class myAdapter extends FirebaseRecyclerAdapter<UserHelperClass, myAdapter.myviewholder> {
  
  public myAdapter(FirebaseRecyclerOptions<UserHelperClass> options) {
    super(options);
  }
  
  /**
   * Each bind overwrites all six text views, so a recycled row never keeps text from the record it
   * showed before.
   */
  protected void onBindViewHolder(myAdapter.myviewholder holder, int position, UserHelperClass userHelperClass) {
    holder.username.setText(userHelperClass.getUsername());
    holder.name.setText(userHelperClass.getName());
    holder.number.setText(userHelperClass.getPersonalNumber());
    holder.emg_number.setText(userHelperClass.getEmergencyNumber());
    holder.department.setText(userHelperClass.getDepartment());
    holder.joiningDate.setText(userHelperClass.getJoiningDate());
  }
  
  public myviewholder onCreateViewHolder(ViewGroup group, int viewType) {
    View view = LayoutInflater.from(group.getContext()).inflate(R.layout.activity_single_row, group, false);
    return new myviewholder(view);
  }
  
  class myviewholder extends RecyclerView.ViewHolder {
    TextView emg_number;
    
    TextView number;
    
    TextView joiningDate;
    
    TextView username;
    
    TextView department;
    
    TextView name;
    
    /**
     * The username view is found by the id leavestatus, and the other five by ids matching their
     * field names; a renamed id in the layout must be changed here too.
     */
    public myviewholder(View view) {
      super(view);
      this.username = view.findViewById(R.id.leavestatus);
      this.name = view.findViewById(R.id.name);
      this.number = view.findViewById(R.id.number);
      this.emg_number = view.findViewById(R.id.emg_number);
      this.department = view.findViewById(R.id.department);
      this.joiningDate = view.findViewById(R.id.joiningDate);
    }
  }
}
