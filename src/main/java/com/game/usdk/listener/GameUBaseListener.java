/*
 * Declares no methods; the SDK's listener interfaces extend it as a shared type.
 */
package com.game.usdk.listener;

public interface GameUBaseListener {
}
