/*
 * Lists six place names and, on a tap, starts the activity class found at the same index in the
 * class array below.
 */
package gartarix.olmelli.canino;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class guida extends ListActivity {
	String[] nomi = {"A tavola con i butteri", "Capocce", "Castellardo", "Il Coccetto", "Chiesa Collegiata", "Comune di Canino"};
	/**
	 * Must match nomi in length and order, since the clicked position indexes this array directly.
	 */
	Class<?>[] pagine = {butteri.class, capocce.class, castellardo.class, coccetto.class, colleggiata.class, comune.class};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, nomi));
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		startActivity(new Intent(this, pagine[position]));
	}
}
