package com.dornetro.onlinestore.network.response;

import com.dornetro.onlinestore.models.NRCStateListVO;
import com.dornetro.onlinestore.models.NRCTownshipListVO;
import com.dornetro.onlinestore.models.NRCTypeListVO;

import java.util.ArrayList;
import java.util.List;

import k0.c.c.c0.b;

/**
 * Three lookup lists, each starting empty. They are held independently; nothing here ties a
 * township entry to its state or keeps the lists in step.
 */
public final class RegisterPreloadResponseBody {
    @b("nrcStateList")
    public List<NRCStateListVO> nrcStateList = new ArrayList();
    @b("nrcTownshipList")
    public List<NRCTownshipListVO> nrcTownshipList = new ArrayList();
    @b("nrcTypeList")
    public List<NRCTypeListVO> nrcTypeList = new ArrayList();

    /**
     * Getters return the live lists. Setters accept null, after which the getter returns null.
     */
    public final List<NRCStateListVO> getNrcStateList() {
        return this.nrcStateList;
    }

    public final List<NRCTownshipListVO> getNrcTownshipList() {
        return this.nrcTownshipList;
    }

    public final List<NRCTypeListVO> getNrcTypeList() {
        return this.nrcTypeList;
    }

    public final void setNrcStateList(List<NRCStateListVO> nrcStateList) {
        this.nrcStateList = nrcStateList;
    }

    public final void setNrcTownshipList(List<NRCTownshipListVO> nrcTownshipList) {
        this.nrcTownshipList = nrcTownshipList;
    }

    public final void setNrcTypeList(List<NRCTypeListVO> nrcTypeList) {
        this.nrcTypeList = nrcTypeList;
    }
}
