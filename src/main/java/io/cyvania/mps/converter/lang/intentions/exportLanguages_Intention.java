/*
 * Runs the language export on its node. execute gets the target file from getPath, follows the
 * language reference of each languages child, hands the languages it finds to M1ToJson and writes
 * the pretty-printed result. Unlike the instance export, it reads no settings from the node and
 * always converts with the closure scope.
 */
package io.cyvania.mps.converter.lang.intentions;

import com.google.gson.GsonBuilder;

import io.cyvania.lioncore.java.serialization.data.SerializedClassifierInstance;
import io.cyvania.mps.converter.lang.behavior.APathConverter__BehaviorDescriptor;
import io.cyvania.mps.json.M1ToJson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import jetbrains.mps.baseLanguage.logging.runtime.model.LoggingRuntime;
import jetbrains.mps.intentions.AbstractIntentionDescriptor;
import jetbrains.mps.intentions.AbstractIntentionExecutable;
import jetbrains.mps.internal.collections.runtime.ISelector;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.internal.collections.runtime.NotNullWhereFilter;
import jetbrains.mps.internal.collections.runtime.Sequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.intentions.IntentionDescriptor;
import jetbrains.mps.openapi.intentions.IntentionExecutable;
import jetbrains.mps.openapi.intentions.IntentionFactory;
import jetbrains.mps.openapi.intentions.Kind;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.apache.log4j.Level;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Carries out an ExportLanguageToJson: what M1ToJson gives for the m3 languages it refers to is
 * written as JSON to its path. An unusable path is logged by getPath and nothing is written.
 */
public final class exportLanguages_Intention extends AbstractIntentionDescriptor implements IntentionFactory {

  /**
   * Made once on first use and shared by every node, since execute gets its node as an argument.
   */
  private Collection<IntentionExecutable> myCachedExecutable;

  public exportLanguages_Intention() {
    super(Kind.NORMAL, false, new SNodePointer("r:b1f4efe9-da12-4cf2-b1e6-932f9f386b7b(io.cyvania.mps.converter.lang.intentions)", "8501248798398352022"));
  }

  public String getPresentation() {
    return "exportLanguages";
  }

  public boolean isSurroundWith() {
    return false;
  }

  public Collection<IntentionExecutable> instances(SNode node, EditorContext context) {
    if (myCachedExecutable == null) {
      myCachedExecutable = Collections.singletonList(new IntentionImplementation());
    }
    return myCachedExecutable;
  }

  final class IntentionImplementation extends AbstractIntentionExecutable {
    public IntentionImplementation() {
    }

    public String getDescription(final SNode node, final EditorContext editorContext) {
      return "Export Languages to JSON";
    }

    public void execute(final SNode node, final EditorContext editorContext) {
      // Passes true, as the instance export does.
      File file = APathConverter__BehaviorDescriptor.getPath_id4na9S9Ya_NO.invoke(node, true);
      if (file == null) {
        return;
      }
      // Children whose language reference is unset are dropped; three children with one unset give
      // two languages, in child order.
      List<SNode> languages = ListSequence.fromList(SLinkOperations.getChildren(node, LINKS.languages$Mf8k)).select(new ISelector<SNode, SNode>() {
        public SNode select(SNode it) {
          return SLinkOperations.getTarget(it, LINKS.language$Qgsr);
        }
      }).where(new NotNullWhereFilter<SNode>()).toListSequence();
      // The two-argument constructor takes no export flags and closure is fixed, so only the
      // languages and the path affect what gets written.
      List<SerializedClassifierInstance> serialized = Sequence.fromIterable(new M1ToJson(SNodeOperations.getModel(node).getRepository(), languages).convert(M1ToJson.Scope.closure)).toListSequence();
      try {
        // Existing content at the path is replaced, and the text is written as UTF-8.
        Files.writeString(file.toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(serialized));
      } catch (IOException e) {
        // Only logged; execute still returns normally.
        LoggingRuntime.logMsgView(Level.ERROR, "Cannot write " + file, exportLanguages_Intention.class, e, null);
      }
    }

    public boolean isApplicable(final SNode node, final EditorContext editorContext) {
      // Offered on every node of the concept that IntentionsDescriptor maps to this intention.
      return true;
    }

    public IntentionDescriptor getDescriptor() {
      return exportLanguages_Intention.this;
    }
  }

  /**
   * language carries other language ids than languages: it is a reference declared in another
   * language and read off each child.
   */
  private static final class LINKS {
    /*package*/ static final SContainmentLink languages$Mf8k = MetaAdapterFactory.getContainmentLink(-7498726969356238018L, -8276691455509188275L, 8551466651976017244L, 755186209566487256L, "languages");
    /*package*/ static final SReferenceLink language$Qgsr = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 2656571587264871634L, 2656571587264871635L, "language");
  }
}
