package com.obranix.tafsir.ibne.kasir.urdu;

import android.widget.LinearLayout;
import android.widget.TextView;

class RowHolder {

	
	public TextView textView; // text view in each row

	public LinearLayout rowBackground; // background of each row
}
