/*
 * Runs the instance export on its node. execute asks getPath for the target file, gathers the
 * nodes that the instances children point at, and reads scope and the two flags off the node. It
 * then lets M1ToJson turn those nodes into serialized instances and writes them as pretty-printed
 * JSON. The descriptor hands out one shared executable, and IntentionsDescriptor registers the
 * descriptor for ExportInstanceToJson.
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
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.intentions.IntentionDescriptor;
import jetbrains.mps.openapi.intentions.IntentionExecutable;
import jetbrains.mps.openapi.intentions.IntentionFactory;
import jetbrains.mps.openapi.intentions.Kind;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.apache.log4j.Level;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Carries out an ExportInstanceToJson: what M1ToJson gives for the nodes its instances point at,
 * in its scope and with its settings, is written as JSON to its path. An unusable path is logged by getPath and nothing
 * is written.
 */
public final class exportInstances_Intention extends AbstractIntentionDescriptor implements IntentionFactory {

  /**
   * Created on the first call to instances and then returned for every node; it keeps no node of
   * its own, because execute receives the node each time.
   */
  private Collection<IntentionExecutable> myCachedExecutable;

  public exportInstances_Intention() {
    // The pointer names the declaring node by model reference and node id.
    super(Kind.NORMAL, false, new SNodePointer("r:b1f4efe9-da12-4cf2-b1e6-932f9f386b7b(io.cyvania.mps.converter.lang.intentions)", "6001066623296391876"));
  }

  public String getPresentation() {
    return "exportInstances";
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
      return "Export Instances to JSON";
    }

    public void execute(final SNode node, final EditorContext editorContext) {
      // The flag is true here, while the import passes false to the same method.
      File file = APathConverter__BehaviorDescriptor.getPath_id4na9S9Ya_NO.invoke(node, true);
      if (file == null) {
        return;
      }
      // A NodeRef without a target names nothing to export.
      List<SNode> instances = ListSequence.fromList(SLinkOperations.getChildren(node, LINKS.instances$yAuS)).select(new ISelector<SNode, SNode>() {
        public SNode select(SNode it) {
          return SLinkOperations.getTarget(it, LINKS.target$yAQb);
        }
      }).where(new NotNullWhereFilter<SNode>()).toListSequence();
      // An unset scope reads as the enumeration's default.
      M1ToJson.Scope scope = M1ToJson.Scope.valueOf(SPropertyOperations.getEnum(node, PROPS.scope$yAQk).getName());
      // The flags go in constructor order, exportUnconvertedParentIds then
      // exportComputedProperties; swapping the two getBoolean calls would swap their meanings.
      List<SerializedClassifierInstance> serialized = Sequence.fromIterable(new M1ToJson(SNodeOperations.getModel(node).getRepository(), instances, SPropertyOperations.getBoolean(node, PROPS.exportUnconvertedParentIds$Xq2b), SPropertyOperations.getBoolean(node, PROPS.exportComputedProperties$Xq7f)).convert(scope)).toListSequence();
      try {
        // Files.writeString creates the file or replaces its content and writes UTF-8; an empty
        // result is written as [].
        Files.writeString(file.toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(serialized));
      } catch (IOException e) {
        // A write failure is only logged to the message view, so execute returns normally either
        // way.
        LoggingRuntime.logMsgView(Level.ERROR, "Cannot write " + file, exportInstances_Intention.class, e, null);
      }
    }

    public boolean isApplicable(final SNode node, final EditorContext editorContext) {
      // No check here: the intention is offered on every node of the concept it is registered for.
      return true;
    }

    public IntentionDescriptor getDescriptor() {
      return exportInstances_Intention.this;
    }
  }

  /**
   * All three properties carry the same concept id as the first entry of conceptIndex in
   * IntentionsDescriptor, the concept this intention is registered for.
   */
  private static final class PROPS {
    /*package*/ static final SProperty scope$yAQk = MetaAdapterFactory.getProperty(-7498726969356238018L, -8276691455509188275L, 3631234780355716573L, 3631234780355961878L, "scope");
    /*package*/ static final SProperty exportUnconvertedParentIds$Xq2b = MetaAdapterFactory.getProperty(-7498726969356238018L, -8276691455509188275L, 3631234780355716573L, 431394310322859843L, "exportUnconvertedParentIds");
    /*package*/ static final SProperty exportComputedProperties$Xq7f = MetaAdapterFactory.getProperty(-7498726969356238018L, -8276691455509188275L, 3631234780355716573L, 431394310322869833L, "exportComputedProperties");
  }

  /**
   * target uses the same ids as the NodeRef target link in NodeRef_SubstituteMenu.
   */
  private static final class LINKS {
    /*package*/ static final SContainmentLink instances$yAuS = MetaAdapterFactory.getContainmentLink(-7498726969356238018L, -8276691455509188275L, 3631234780355716573L, 3631234780355719074L, "instances");
    /*package*/ static final SReferenceLink target$yAQb = MetaAdapterFactory.getReferenceLink(-7498726969356238018L, -8276691455509188275L, 3631234780355719700L, 3631234780355720143L, "target");
  }
}
