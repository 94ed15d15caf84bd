/*
 * Shows one tab's game sections as a vertical list. The section names and a map of their raw JSON
 * come in through newInstance and are restored from the arguments when the view is created. They
 * are then handed to GameMainRecyclerAdapter, and the same map is also published to the static
 * GameStaticData.AllData.
 */
package com.gardevex.SetGameZone.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.SetGameZone.Adapters.GameMainRecyclerAdapter;
import com.gardevex.SetGameZone.GameStaticData;

import java.util.ArrayList;
import java.util.HashMap;

public class GameFragment extends Fragment {
    RecyclerView recyclerView;
    GameMainRecyclerAdapter adapter ;
    String TabName = "";
    /**
     * Section data keyed "key0", "key1" and so on, paired by position with the names in getName,
     * as built by GameZoneFragment.loadData.
     */
    HashMap<String, String> datamap = new HashMap<>();
    ArrayList<String> getName = new ArrayList<>();

    /**
     * Data is passed through fields and also kept in the arguments Bundle, so a fragment recreated
     * by the system through the empty constructor restores its map, list and tab name from it.
     */
    @SuppressLint("ValidFragment")
    public GameFragment(HashMap<String, String> datamap,ArrayList<String> getName,String TabName) {
        this.datamap = datamap;
        this.getName = getName;
        this.TabName = TabName;

    }

    /**
     * Needed by the system to recreate the fragment; the fields then keep their empty defaults
     * until onCreateView reads the arguments.
     */
    public GameFragment() {
    }


    public static GameFragment newInstance(HashMap<String, String> datamap, ArrayList<String> getName, String TabName) {
        Log.w("msg","gamezone setTab name "+getName);
        Bundle args = new Bundle();
        GameFragment fragment = new GameFragment(datamap,getName,TabName);
        // The Bundle carries the data so it survives recreation by the system.
        args.putSerializable("datamap", datamap);
        args.putStringArrayList("getName", getName);
        args.putString("TabName", TabName);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.gamezone_fragment_game, container , false);

        Bundle args = getArguments();
        // Arguments set by newInstance take precedence over the constructor fields. Without a
        // "datamap" key the fields are used as they are, which is empty after the no-argument
        // constructor.
        if (args != null && args.containsKey("datamap")) {
            // Unchecked cast: the Bundle returns whatever Serializable was stored under this key.
            datamap = (HashMap<String, String>) args.getSerializable("datamap");
            getName = args.getStringArrayList("getName");
            TabName = args.getString("TabName");
        }

        recyclerView = root.findViewById(R.id.recycler_view);
        // The host activity is passed as both of the adapter's first two arguments.
        adapter = new GameMainRecyclerAdapter(getLifecycleActivity(),getLifecycleActivity() , getName,datamap,TabName);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        // Shared static state: whichever GameFragment most recently created its view owns AllData.
        GameStaticData.AllData = datamap;

        return root;
    }


}
