/*
 * Callbacks for composing a message: the presenter supplies users to pick as recipients and
 * reports the response once a message is created.
 */
package com.fentalin.krestioc.view.viewinterfaces;

import com.fentalin.krestioc.model.messages.CreateMsgUsetListDataItem;
import com.fentalin.krestioc.model.messages.MessageCreateResponse;

import java.util.List;

public interface CreateMessageView extends BaseView {


    void setUserList(List<CreateMsgUsetListDataItem> userList);
    void onSuccessfullyCreateMessage(MessageCreateResponse messageCreateResponse);

}
