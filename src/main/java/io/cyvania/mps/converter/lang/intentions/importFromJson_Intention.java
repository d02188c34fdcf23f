/*
 * Runs both import commands. execute asks getPath, passing false, for the source file and parses
 * it with Gson into serialized instances. JsonToM1 turns those into nodes, and the parentless ones
 * become roots of the command's model. A read or parse failure is logged and leaves the model
 * untouched.
 */
package io.cyvania.mps.converter.lang.intentions;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.cyvania.lioncore.java.serialization.data.SerializedClassifierInstance;
import io.cyvania.mps.converter.lang.behavior.APathConverter__BehaviorDescriptor;
import io.cyvania.mps.json.JsonToM1;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import jetbrains.mps.baseLanguage.logging.runtime.model.LoggingRuntime;
import jetbrains.mps.intentions.AbstractIntentionDescriptor;
import jetbrains.mps.intentions.AbstractIntentionExecutable;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.intentions.IntentionDescriptor;
import jetbrains.mps.openapi.intentions.IntentionExecutable;
import jetbrains.mps.openapi.intentions.IntentionFactory;
import jetbrains.mps.openapi.intentions.Kind;
import jetbrains.mps.smodel.SNodePointer;

import org.apache.log4j.Level;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Carries out an ImportInstanceFromJson or an ImportLanguageFromJson: the JSON at its path is read
 * into nodes by JsonToM1, and their roots are added to the model of the command. An unusable path
 * is logged by getPath and nothing is read.
 */
public final class importFromJson_Intention extends AbstractIntentionDescriptor implements IntentionFactory {

  /**
   * Created on first use and shared by both import concepts and all their nodes.
   */
  private Collection<IntentionExecutable> myCachedExecutable;

  public importFromJson_Intention() {
    super(Kind.NORMAL, false, new SNodePointer("r:b1f4efe9-da12-4cf2-b1e6-932f9f386b7b(io.cyvania.mps.converter.lang.intentions)", "3573017627335136892"));
  }

  public String getPresentation() {
    return "importFromJson";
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
      return "Import from JSON";
    }

    public void execute(final SNode node, final EditorContext editorContext) {
      File file = APathConverter__BehaviorDescriptor.getPath_id4na9S9Ya_NO.invoke(node, false);
      if (file == null) {
        return;
      }
      List<SerializedClassifierInstance> serialized;
      try {
        // The whole file is read as UTF-8 text first; the anonymous TypeToken keeps the element
        // type, so Gson builds SerializedClassifierInstance objects rather than plain maps.
        serialized = new Gson().fromJson(Files.readString(file.toPath()), new TypeToken<List<SerializedClassifierInstance>>() {}.getType());
      } catch (IOException | JsonParseException e) {
        LoggingRuntime.logMsgView(Level.ERROR, "Cannot read " + file, importFromJson_Intention.class, e, null);
        // Returning here keeps JsonToM1 from running when nothing was read.
        return;
      }
      // Imported roots join the model that holds the command node itself.
      SModel model = SNodeOperations.getModel(node);
      // JsonToM1 gives every node it made; the roots among them bring their descendants along.
      for (SNode imported : new JsonToM1(model.getRepository(), serialized).convert()) {
        // Each run adds its roots again; nothing here removes roots left by an earlier import of
        // the same file.
        if (imported.getParent() == null) {
          model.addRootNode(imported);
        }
      }
    }

    public boolean isApplicable(final SNode node, final EditorContext editorContext) {
      // No check: offered on every node of both import concepts.
      return true;
    }

    public IntentionDescriptor getDescriptor() {
      return importFromJson_Intention.this;
    }
  }
}
