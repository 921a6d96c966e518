// Stand-in for Google Maps (com.google.android.gms.maps.CameraUpdate): the real map cannot run on
// this device. A camera move that GoogleMap.moveCamera applies to its current position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition applyTo(CameraPosition current);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition applyTo(CameraPosition current) {
        return move.applyTo(current);
    }
}
