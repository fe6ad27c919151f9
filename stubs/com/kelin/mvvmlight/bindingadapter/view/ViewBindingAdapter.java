// Stand-in for kelin MVVMLight's view binding adapters: the library is on jcenter only, not on Maven Central.
package com.kelin.mvvmlight.bindingadapter.view;

import android.view.View;

import com.kelin.mvvmlight.command.ReplyCommand;

public final class ViewBindingAdapter {
    /** app:clickCommand - a click on the view executes the command. */
    public static void clickCommand(View view, final ReplyCommand clickCommand) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }
}
