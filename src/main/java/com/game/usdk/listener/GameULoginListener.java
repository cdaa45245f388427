/*
 * An empty subtype of GameUBaseListener; implementers have nothing to override.
 */
package com.game.usdk.listener;

public interface GameULoginListener extends GameUBaseListener {
}
