/*
 * Shows one tab's content as a vertical RecyclerView driven by GameMainRecyclerAdapter.
 * newInstance stores the data map, section names and name both in fields and in the argument
 * Bundle. onCreateView prefers the Bundle copies, builds the adapter from them and publishes the
 * map through the static GameStaticData.AllData. loadAdOnItemClick forwards clicks to that
 * adapter, so it works only after the view has been created.
 */
package com.gardevex.gamezone.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.gamezone.Adapters.GameMainRecyclerAdapter;
import com.gardevex.gamezone.GameStaticData;
import com.gardevex.gamezone.Model.GameZoneModel;

import java.util.ArrayList;
import java.util.HashMap;

public class GameFragment extends Fragment {
    public GameFragment() {
    }

    /**
     * These defaults are empty so that a fragment made with the no-argument constructor, as on
     * recreation, holds non-null values until onCreateView restores them from the arguments.
     */
    String tabName = "";
    HashMap<String, String> dataMap = new HashMap<>();
    ArrayList<String> tabList = new ArrayList<>();
    RecyclerView recyclerView;
    GameMainRecyclerAdapter adapter;

    @SuppressLint("ValidFragment")
    public GameFragment(HashMap<String, String> map, ArrayList<String> tabNames, String name) {
        this.dataMap = map;
        this.tabList = tabNames;
        this.tabName = name;
    }

    public static GameFragment newInstance(HashMap<String, String> map, ArrayList<String> tabNames, String name) {
        Log.w("msg", "gamezone setTab name " + tabNames);
        Bundle args = new Bundle();
        // The Bundle carries the map, tab names and name so they survive fragment recreation.
        args.putSerializable("dataMap", map);
        args.putStringArrayList("tabList", tabNames);
        args.putString("tabName", name);
        GameFragment fragment = new GameFragment(map, tabNames, name);
        fragment.setArguments(args);
        return fragment;
    }

    private int defaultItemPos;

    /**
     * Delegates to the adapter built in onCreateView; before that call, adapter is still null.
     */
    public void loadAdOnItemClick(ArrayList<GameZoneModel> list, int pos) {
        adapter.sliderPlayGame(list, pos);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.gamezone_fragment_game, viewGroup, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        Bundle args = getArguments();
        // The arguments are checked by the "dataMap" key, so a fragment made with the
        // three-argument constructor alone keeps the values passed to it.
        if (args != null && args.containsKey("dataMap")) {
            dataMap = (HashMap<String, String>) args.getSerializable("dataMap");
            tabList = args.getStringArrayList("tabList");
            tabName = args.getString("tabName");
        }

        // The activity is given for both context parameters, and the fragment passes itself so the
        // adapter can call back into it.
        adapter = new GameMainRecyclerAdapter(getActivity(), getActivity(), tabList, dataMap, tabName, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Overwrites the shared static map, so readers of GameStaticData.AllData see the data of
        // the most recently created view.
        GameStaticData.AllData = dataMap;
        return view;
    }

}
