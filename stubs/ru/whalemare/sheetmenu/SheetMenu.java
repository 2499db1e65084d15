// Stand-in for sheet-menu's SheetMenu: a bottom sheet with a title and the items of a menu resource.
package ru.whalemare.sheetmenu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SheetMenu {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private int menuRes;
        private boolean autoCancel;
        private MenuItem.OnMenuItemClickListener click;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleRes) {
            this.title = context.getString(titleRes);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMenu(int menuRes) {
            this.menuRes = menuRes;
            return this;
        }

        /** With autoCancel the sheet closes after an item is clicked. */
        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setClick(MenuItem.OnMenuItemClickListener click) {
            this.click = click;
            return this;
        }

        /** Opens a new sheet each time with the current settings. */
        public void show() {
            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            int padding = dp(16);

            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setPadding(0, padding / 2, 0, padding / 2);

            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleView.setTextColor(0xFF757575);
                titleView.setPadding(padding, padding / 2, padding, padding / 2);
                list.addView(titleView);
            }

            if (menuRes != 0) {
                Menu menu = new PopupMenu(context, new View(context)).getMenu();
                new MenuInflater(context).inflate(menuRes, menu);

                TypedValue background = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true);

                for (int i = 0; i < menu.size(); i++) {
                    final MenuItem item = menu.getItem(i);
                    if (!item.isVisible()) continue;

                    TextView row = new TextView(context);
                    row.setText(item.getTitle());
                    row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    row.setTextColor(0xDE000000);
                    row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
                    row.setCompoundDrawablePadding(padding);
                    row.setPadding(padding, padding, padding, padding);
                    row.setEnabled(item.isEnabled());
                    if (background.resourceId != 0) {
                        row.setBackgroundResource(background.resourceId);
                    }
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (click != null) {
                                click.onMenuItemClick(item);
                            }
                            if (autoCancel) {
                                dialog.dismiss();
                            }
                        }
                    });
                    list.addView(row);
                }
            }

            dialog.setContentView(list);
            dialog.show();
        }

        private int dp(int value) {
            return (int) (value * context.getResources().getDisplayMetrics().density);
        }
    }
}
