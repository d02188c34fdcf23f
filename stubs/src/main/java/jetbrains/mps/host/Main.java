/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.host;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.persistence.ModelFiles;
import jetbrains.mps.persistence.ModelFormatException;
import jetbrains.mps.smodel.SNodeIdImpl;
import jetbrains.mps.smodel.SRepositoryImpl;
import jetbrains.mps.smodel.adapter.structure.ConceptRegistry;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * The host: loads every language, the models the project ships and the model files named on the command line into
 * the repository, then does what the command says. Usage: COMMAND [FILE.xml...] [ARGUMENT...]
 */
public final class Main {
  static final String USAGE = "usage: languages | editor FILE... [NODE-ID] [--inspector] | check FILE... | fix FILE... NODE-ID QUICKFIX | intentions FILE... NODE-ID [INTENTION] | scope FILE... NODE-ID LINK";

  private Main() {
  }

  public static void main(String[] args) {
    try {
      System.out.print(run(args));
      System.out.flush();
    } catch (HostException | ModelFormatException e) {
      System.err.println("error: " + e.getMessage());
      System.exit(1);
    }
  }

  /** what the command prints */
  public static String run(String... args) {
    if (args.length == 0) {
      throw new HostException(USAGE);
    }
    List<SModel> models = new ArrayList<>();
    List<String> rest = new ArrayList<>();
    ConceptRegistry.all();
    SRepositoryImpl.getInstance().loadShippedModels();
    for (int i = 1; i < args.length; i++) {
      File file = new File(args[i]);
      if (args[i].endsWith(".xml") || file.isFile()) {
        if (!file.isFile()) {
          throw new HostException("no such file: " + args[i]);
        }
        SModel model = ModelFiles.read(file);
        SRepositoryImpl.getInstance().addModel(model);
        models.add(model);
      } else {
        rest.add(args[i]);
      }
    }
    switch (args[0]) {
      case "languages":
        return LanguagesCommand.run(models, rest);
      case "editor":
        return EditorCommand.run(models, rest);
      case "check":
        return CheckCommand.run(models, rest);
      case "fix":
        return FixCommand.run(models, rest);
      case "intentions":
        return IntentionsCommand.run(models, rest);
      case "scope":
        return ScopeCommand.run(models, rest);
      default:
        throw new HostException("unknown command " + args[0] + "; " + USAGE);
    }
  }

  /** the node of this id in the models; HostException when there is none */
  public static SNode node(List<SModel> models, String id) {
    for (SModel model : models) {
      SNode node = model.getNode(SNodeIdImpl.fromString(id));
      if (node != null) {
        return node;
      }
    }
    throw new HostException("no node " + id + " in the model files");
  }
}
