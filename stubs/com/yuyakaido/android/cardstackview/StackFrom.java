// Stand-in for card-stack-view's StackFrom: where the cards under the top card show (None: right under it).
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None
}
