/*
 * Presenter for the existing-room dialog that adds nothing beyond BasePresenterImp.
 */
package com.solvotec.room.create.exist

import com.solvotec.commonbase.base.BasePresenterImp

class CreateRoomFromExistPresenter :
    BasePresenterImp<CreateRoomFromExistContract.Presenter>(),
    CreateRoomFromExistContract.View2 {

}
