package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.TownshipVO;

import java.util.ArrayList;
import java.util.List;

import k0.c.c.c0.b;

/**
 * townshipList starts empty; the getter returns the live list, so caller edits change this body.
 */
public final class TownshipBody {
    @b("townshipList")
    public List<TownshipVO> townshipList = new ArrayList();

    public final List<TownshipVO> getTownshipList() {
        return this.townshipList;
    }

    public final void setTownshipList(List<TownshipVO> townshipList) {
        this.townshipList = townshipList;
    }
}
