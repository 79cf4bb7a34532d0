package app.garteren.actions;

import android.content.Intent;

import ir.norvizo.app.base.ViewState;
import ir.norvizo.app.ui.garteRen.GarteRenFragment;
import ir.norvizo.app.utils.Event;
import ir.norvizo.domain.model.GarteRen;
import ir.norvizo.domain.model.Person;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GarteRenActionListener implements Function1 {
    public final int kind;
    public final GarteRenFragment fragment;

    // Opens the share sheet with the current nava's details, then resets the share event.
    private static final Unit shareNava(GarteRenFragment fragment, Event event) {
        // The content is unboxed from Boolean; only true opens the sheet, so the false reset
        // posted below passes through without looping.
        if ((Boolean) event.getContent()) {
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Nava");
                // The live data value is read again for each field, and a null value gives null,
                // which concatenation writes as the word "null" in the text.
                GarteRen subjectDetail = (GarteRen) fragment.getViewModel().getGarteRenLiveData().getValue();
                String subjectsName = subjectDetail != null ? subjectDetail.getSubjectsName() : null;
                GarteRen personDetail = (GarteRen) fragment.getViewModel().getGarteRenLiveData().getValue();
                Person person = personDetail != null ? personDetail.getPerson() : null;
                String name = person != null ? person.getName() : null;
                GarteRen contentDetail = (GarteRen) fragment.getViewModel().getGarteRenLiveData().getValue();
                String content = contentDetail != null ? contentDetail.getContent() : null;
                // Content alone falls back to an empty string, so a missing body leaves a blank
                // line rather than "null".
                if (content == null) {
                    content = "";
                }
                GarteRen idDetail = (GarteRen) fragment.getViewModel().getGarteRenLiveData().getValue();
                // The text puts labelled subject and person lines first, then the content, a link
                // ending in the item id, and an app download line, separated by newlines.
                String text = "موضوع: " + subjectsName + " " + '\n' + "مداح: " + name + " " + '\n' + '\n' + content + " " + '\n' + " https://nava.example/nava/" + (idDetail != null ? idDetail.getId() : null) + "  " + '\n' + '\n' + "دانلود اپلیکیشن نوا: " + '\n' + " https://myket.ir/app/ir.norvizo";
                GarteRen titleDetail = (GarteRen) fragment.getViewModel().getGarteRenLiveData().getValue();
                intent.putExtra("android.intent.extra.TEXT", "  " + (titleDetail != null ? titleDetail.getSubjectsName() : null));
                // This uses the same extra key as the line above, so it replaces that value and
                // only the full text reaches the chooser.
                intent.putExtra("android.intent.extra.TEXT", text);
                fragment.startActivity(Intent.createChooser(intent, "انتخاب کنید"));
            } catch (Exception ignored) {
            }
            // Runs even after a swallowed failure, so a failed share is not retried when the event
            // is delivered again.
            fragment.getViewModel().getShareEvent().setValue(new Event(false));
        }
        return Unit.INSTANCE;
    }

    private static final Unit onViewState(GarteRenFragment fragment, ViewState viewState) {
        fragment.updatePlayButton();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        if (kind != 0) {
            return onViewState(this.fragment, (ViewState) obj);
        }
        return shareNava(this.fragment, (Event) obj);
    }

    public GarteRenActionListener(GarteRenFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
