/*
 * Reads the folder path from its arguments once in onCreateView and builds a plain ListView over
 * two parallel lists, the File objects and their shown names, so a click position maps straight to
 * its File. The list is not refreshed while the view exists.
 */
package com.zaltatro.efile.controls.ijk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists one folder: ".." (when there is a parent) and then its entries, folders first, each group
 * by name. A click posts the entry on {@link FileExplorerEvents#getBus()}.
 */
public class FileListFragment extends Fragment {
    private static final String ARG_PATH = "path";

    public static FileListFragment newInstance(String path) {
        FileListFragment fragment = new FileListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a path argument the root "/" is listed.
        final File dir = new File(requireArguments().getString(ARG_PATH, "/"));
        final List<File> files = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        File parent = dir.getParentFile();
        if (parent != null) {
            // The ".." entry is dir plus "..", not the parent itself, so the receiver gets a path
            // ending in "/..".
            files.add(new File(dir, ".."));
            names.add("..");
        }
        // listFiles gives null for a folder that cannot be read or is not a folder, and then only
        // ".." is shown.
        File[] children = dir.listFiles();
        if (children != null) {
            // Folders sort before files and each group by name, ignoring case: b.txt, A, c, a.txt
            // becomes A/, c/, a.txt, b.txt.
            Arrays.sort(children, (a, b) -> {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            });
            for (File f : children) {
                files.add(f);
                names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
            }
        }
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileExplorerEvents.getBus().post(new FileExplorerEvents.OnClickFile(files.get(position)));
            }
        });
        return listView;
    }
}
