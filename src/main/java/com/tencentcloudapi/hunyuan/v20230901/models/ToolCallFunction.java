package com.tencentcloudapi.hunyuan.v20230901.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tencentcloudapi.common.AbstractModel;

import java.util.HashMap;

public class ToolCallFunction extends AbstractModel{

    /**
    * Name
注意：此字段可能返回 null，表示取不到有效值。
    */
    @SerializedName("Name")
    @Expose
    private String Name;

    /**
    * Arguments
注意：此字段可能返回 null，表示取不到有效值。
    */
    @SerializedName("Arguments")
    @Expose
    private String Arguments;

    /**
    * Get Name
注意：此字段可能返回 null，表示取不到有效值。
    * @return Name Name
注意：此字段可能返回 null，表示取不到有效值。
     */
    public String getName() {
        return this.Name;
    }

    /**
    * Set Name
注意：此字段可能返回 null，表示取不到有效值。
    * @param Name Name
注意：此字段可能返回 null，表示取不到有效值。
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    /**
    * Get Arguments
注意：此字段可能返回 null，表示取不到有效值。
    * @return Arguments Arguments
注意：此字段可能返回 null，表示取不到有效值。
     */
    public String getArguments() {
        return this.Arguments;
    }

    /**
    * Set Arguments
注意：此字段可能返回 null，表示取不到有效值。
    * @param Arguments Arguments
注意：此字段可能返回 null，表示取不到有效值。
     */
    public void setArguments(String Arguments) {
        this.Arguments = Arguments;
    }

    public ToolCallFunction() {
    }

    /**
     * @param source source ToolCallFunction
     */
    public ToolCallFunction(ToolCallFunction source) {
        if (source.Name != null) {
            this.Name = new String(source.Name);
        }
        if (source.Arguments != null) {
            this.Arguments = new String(source.Arguments);
        }
    }

    @Override
    public void toMap(HashMap<String, String> map, String prefix) {
        this.setParamSimple(map, prefix + "Name", this.Name);
        this.setParamSimple(map, prefix + "Arguments", this.Arguments);
    }
}
