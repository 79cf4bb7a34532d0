/*
 * Implements GetNoteBookListRepository on BaseRepositoryWithCache, whose two type arguments pair
 * the NoteBookModel domain type with the NoteBookEntity type. The constructor receives a
 * DatabaseDao, a WebApi and SharedPreferences, and keeps the WebApi in a public field.
 */
package ir.norvizo.data.repository.noteBook;

import ir.norvizo.data.database.DatabaseDao;
import ir.norvizo.data.database.model.NoteBookEntity;
import ir.norvizo.data.networking.WebApi;
import ir.norvizo.data.repository.base.BaseRepositoryWithCache;
import ir.norvizo.data.sharedPreferences.SharedPreferences;
import ir.norvizo.domain.model.NoteBookModel;
import ir.norvizo.domain.repository.notebook.GetNoteBookListRepository;

public final class GetNoteBookListRepositoryImple extends BaseRepositoryWithCache<NoteBookModel, NoteBookEntity> implements GetNoteBookListRepository {
   public final WebApi webApi;

   public GetNoteBookListRepositoryImple(DatabaseDao databaseDao, WebApi webApi, SharedPreferences preferences) {
      this.webApi = webApi;
   }
}
