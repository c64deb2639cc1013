/*
 * Lists the user's notes stored as CAipubhModel rows and lets the user add, edit or delete one.
 * The top-bar add button and each row's edit icon do not open the editor directly. They record the
 * action in pendingAction (1 for new, 0 for edit, with editIndex holding the row) and call
 * dispatchPendingClick, and handlePendingClick then opens AddcaipuActivity accordingly. Delete
 * asks for confirmation, removes the row by id and reloads. loadNotes runs at the end of initView
 * and again on every onResume, so notes saved in the editor appear when the user comes back.
 */
package magic.lkopiq.dashi.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

import magic.lkopiq.dashi.activty.AddcaipuActivity;
import magic.lkopiq.dashi.ad.AdFragment;
import magic.lkopiq.dashi.adapter.CaipubhAdapter;
import magic.lkopiq.dashi.entity.CAipubhModel;

import org.litepal.LitePal;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    CaipubhAdapter noteAdapter;
    int pendingAction = -1; // 0=编辑, 1=新建
    int editIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("笔记");
        // addRightImageButton returns the created button, so the listener attaches to the new add
        // icon. The id passed is reused from a dialog resource.
        topbar.addRightImageButton(R.mipmap.tab3_add, R.id.qmui_dialog_edit_right_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 1;
                dispatchPendingClick();
            }
        });
        rv3.setLayoutManager(new LinearLayoutManager(activity));
        noteAdapter = new CaipubhAdapter();
        rv3.setAdapter(noteAdapter);
        // Only these two child ids trigger onItemChildClick. No item click listener is set, so
        // taps elsewhere on a row do nothing.
        noteAdapter.addChildClickViewIds(R.id.ivdedit, R.id.ivdel);
        noteAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.ivdedit:
                        pendingAction = 0;
                        editIndex = position;
                        dispatchPendingClick();
                        break;
                    case R.id.ivdel:
                        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
                        builder.setMessage("是否删除该条记录");
                        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        });
                        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                // position is captured when the delete icon is tapped and read
                                // when the user confirms. The id therefore comes from whatever
                                // note sits at that position in the adapter at confirm time.
                                LitePal.delete(CAipubhModel.class, noteAdapter.getItem(position).id);
                                // The list is reloaded from the database rather than having the
                                // item removed from the adapter, so it matches the table after the
                                // delete.
                                loadNotes();
                            }
                        });
                        builder.show();
                        break;
                }
            }
        });
        loadNotes();
    }

    @Override
    protected void handlePendingClick() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // pendingAction 1 opens an empty editor, 0 passes the id of the note at editIndex
                // so the editor can load it, and -1 opens nothing.
                if (pendingAction == 1) {
                    startActivity(new Intent(activity, AddcaipuActivity.class));
                } else if (pendingAction == 0) {
                    AddcaipuActivity.Companion.start(activity, noteAdapter.getItem(editIndex).id);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadNotes();
    }

    private void loadNotes() {
        // Loads every note with no filter; an empty table gives an empty list.
        List<CAipubhModel> list = LitePal.findAll(CAipubhModel.class);
        noteAdapter.setNewInstance(list);
    }
}
